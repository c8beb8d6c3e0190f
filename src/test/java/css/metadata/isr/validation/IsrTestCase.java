package css.metadata.isr.validation;

import css.core.util.CSSUtilities;
import css.metadata.isr.example.IsrEditor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.deviceIfc.ObjectValidatorIfc;

/**
 * Opens the ISR windows through the example editor's loader before each test, as the editor does.
 */
public abstract class IsrTestCase {
    protected ObjectValidatorIfc writeValidator;

    @Before
    public void openWindows() throws Exception {
        // A fresh load puts new windows with the metadata's values in place of the last test's, so
        // edits do not carry over.
        writeValidator = IsrEditor.load();
        // IsrRxFreqTrigger keeps the last RX frequency it saw: start each test from the window's.
        CSSUtilities.refireDependencies(IsrConstants.ISR_CHANNEL_WINDOW, IsrConstants.ISR_RX_FREQ_FIELD);
    }

    protected static XField field(String name) {
        return Window.findField(name);
    }

    protected static String value(String name) {
        return field(name).get_current_value();
    }

    protected static boolean disabled(String name) {
        return field(name).get_field_state() == 0;
    }

    /** A user's edit, through the field's validator when it has one. */
    protected static void edit(String name, String value) {
        field(name).edit(value);
    }

    /**
     * Names and values alternate, with the changed field's pair first, as compute expects.
     */
    protected static Vector pairs(String... namesAndValues) {
        return new Vector(Arrays.asList(namesAndValues));
    }

    /** What the action printed on standard output, where the popups go. */
    protected static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on, so every println reaches the buffer.
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            // System.out is put back in finally, so a failing assertion in the action does not
            // leave later output captured.
            System.setOut(out);
        }
        return buffer.toString();
    }
}
