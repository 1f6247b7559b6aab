package conversion;

/** The converter under the name the splash screen uses (kind 7: its consent request parameters). */
public class TemperatureConverter extends converters.TemperatureConverter {
    public TemperatureConverter(int kind) {
        super(kind);
    }
}
