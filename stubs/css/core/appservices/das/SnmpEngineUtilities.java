// Stand-in for the configuration editor's SNMP reads from the device (the device is not here): the
// device's field values come from device.properties.
package css.core.appservices.das;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class SnmpEngineUtilities {

    /**
     * Each named field's value on the device at that address, or null where it has none.
     */
    public static String[] getDeviceFieldValues(String ip, String[] fieldNames) {
        Properties device = new Properties();
        try (InputStream in = SnmpEngineUtilities.class.getResourceAsStream("/device.properties")) {
            device.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String[] values = new String[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            values[i] = device.getProperty(fieldNames[i]);
        }
        return values;
    }
}
