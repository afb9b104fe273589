package picker;

/** Told the value a wheel picker settles on. */
public interface PickerSelectListener {
    void onSelect(String value);
}
