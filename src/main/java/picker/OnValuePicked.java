package picker;

/** Told the value the horizontal wheel picker settles on. */
public interface OnValuePicked {
    void onSelect(String value);
}
