package temperature;

/** The converter under the name the service launcher uses. */
public class TemperatureConverter extends converters.TemperatureConverter {
    public TemperatureConverter(int kind) {
        super(kind);
    }
}
