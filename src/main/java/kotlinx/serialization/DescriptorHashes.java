package kotlinx.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Arrays;

/** Serial-descriptor helpers. */
public final class DescriptorHashes {
    private DescriptorHashes() {}

    /**
     * The hash code of a descriptor with type parameters: its serial name, its type parameters,
     * and its elements' serial names and kinds.
     */
    public static int hashCodeImpl(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        int result = descriptor.getSerialName().hashCode();
        result = 31 * result + Arrays.hashCode(typeParameters);
        int names = 1;
        int kinds = 1;
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            SerialDescriptor element = descriptor.getElementDescriptor(i);
            names = 31 * names + element.getSerialName().hashCode();
            kinds = 31 * kinds + element.getKind().hashCode();
        }
        result = 31 * result + names;
        return 31 * result + kinds;
    }
}
