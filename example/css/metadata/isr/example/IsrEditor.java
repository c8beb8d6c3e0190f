package css.metadata.isr.example;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;

/**
 * Does the configuration editor's part: opens the ISR windows from the ISR metadata, registers
 * the validation classes, then applies its arguments in order. {@code field=value} is a user's
 * edit; any other argument is an operation for the object validator ({@code save},
 * {@code "save as"}, {@code write}). Last it prints every field of every window.
 */
public class IsrEditor {
    private static final String METADATA = "/css/metadata/isr/isr.properties";

    /**
     * Splits on commas and drops the spaces around them: "a , b" gives "a" and "b".
     */
    private static final String LIST = "\\s*,\\s*";

    /**
     * Opens the ISR windows in place of any open ones, makes their fields, creates each class by
     * its name and registers it.
     * 
     * @return the object validator that the editor calls on a save or a write
     */
    public static ObjectValidatorIfc load() throws IOException, ReflectiveOperationException {
        Properties metadata = new Properties();
        // A missing resource gives a null stream, and Properties.load then throws
        // NullPointerException.
        try (InputStream in = IsrEditor.class.getResourceAsStream(METADATA)) {
            metadata.load(in);
        }
        String[] windowNames = metadata.getProperty("windows").split(LIST);
        for (int w = 0; w < windowNames.length; w++) {
            XWindow window = new XWindow(windowNames[w]);
            String[] fieldNames = metadata.getProperty(windowNames[w]).split(LIST);
            for (int f = 0; f < fieldNames.length; f++) {
                // The limit of 2 keeps later commas in the value: "enum, 1, 2" gives type "enum"
                // and value "1, 2". A property without a comma has no value and fails here.
                String[] typeAndValue = metadata.getProperty(fieldNames[f]).split(LIST, 2);
                window.addField(new XField(fieldNames[f], typeAndValue[0], typeAndValue[1]));
            }
            Window.open(window);
        }
        // This runs once every window is open, so the fields of every window get their classes.
        for (Enumeration fields = Window.getAllFields(); fields.hasMoreElements();) {
            XField field = (XField) fields.nextElement();
            String computation = metadata.getProperty(field.get_field_name() + ".class");
            if (computation != null) {
                String[] classAndInputs = computation.split(LIST);
                // The first name is the class and the rest are its other input fields: "C, a, b"
                // gives a and b, and a class alone gives none.
                String[] otherInputs = new String[classAndInputs.length - 1];
                System.arraycopy(classAndInputs, 1, otherInputs, 0, otherInputs.length);
                field.addComputation((ComputationIfc) create(classAndInputs[0]), otherInputs);
            }
            String validator = metadata.getProperty(field.get_field_name() + ".validator");
            if (validator != null) {
                field.setValidator((FieldValidatorIfc) create(validator));
            }
        }
        return (ObjectValidatorIfc) create(metadata.getProperty("objectValidator"));
    }

    /**
     * Each named class needs a no-argument constructor. A missing class or constructor throws a
     * ReflectiveOperationException.
     */
    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        ObjectValidatorIfc objectValidator = load();
        for (int i = 0; i < args.length; i++) {
            int equals = args[i].indexOf('=');
            // Only a name before the "=" makes an edit, so "=x" and "save" both go to the object
            // validator.
            if (equals > 0) {
                XField field = Window.findField(args[i].substring(0, equals));
                if (field == null) {
                    System.out.println("No field named " + args[i].substring(0, equals));
                } else {
                    field.edit(args[i].substring(equals + 1));
                }
            } else {
                System.out.println("validate(" + args[i] + ") = "
                        + objectValidator.validate(new Object[] { args[i] }));
            }
        }
        for (Enumeration windows = Window.getInstances(); windows.hasMoreElements();) {
            XWindow window = (XWindow) windows.nextElement();
            for (Enumeration fields = window.getFieldsInWindow(); fields.hasMoreElements();) {
                XField field = (XField) fields.nextElement();
                // State 0 is shown as disabled. The RMC config's list id is shown because the RX
                // frequency can switch it.
                System.out.println(window.get_window_name() + " " + field.get_field_name() + " = "
                        + field.get_current_value() + (field.get_field_state() == 0 ? " (disabled)" : "")
                        + (field.get_field_name().equals("brRMCConfigSetting")
                                ? " (enum list " + field.get_enum_list_id() + ")" : ""));
            }
        }
    }
}
