// Stand-in for the configuration editor's utilities (the editor is not here), over the stand-in
// windows and fields.
package css.core.util;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

public class CSSUtilities {

    /**
     * The open window of that name, or null.
     */
    public static XWindow getWindow(String windowName) {
        for (Enumeration windows = Window.getInstances(); windows.hasMoreElements();) {
            XWindow window = (XWindow) windows.nextElement();
            if (window.get_window_name().equals(windowName)) {
                return window;
            }
        }
        return null;
    }

    /**
     * The field of that name in the open window of that name, or null.
     */
    public static XField getField(String windowName, String fieldName) {
        XWindow window = getWindow(windowName);
        if (window == null) {
            return null;
        }
        for (Enumeration fields = window.getFieldsInWindow(); fields.hasMoreElements();) {
            XField field = (XField) fields.nextElement();
            if (field.get_field_name().equals(fieldName)) {
                return field;
            }
        }
        return null;
    }

    public static void enableField(XField field) {
        field.set_field_state(1);
    }

    public static void disableField(XField field) {
        field.set_field_state(0);
    }

    public static void setFieldValue(XField field, String value) {
        field.set_current_value(value);
    }

    public static void setFieldCurrentValue(XField field, String value) {
        field.set_current_value(value);
    }

    public static void setFieldSavedValue(XField field, String value) {
        field.set_saved_value(value);
    }

    /**
     * Gives the field another enum list and sets its value.
     */
    public static void setEnumList(XField field, String listId, String value) {
        field.set_enum_list_id(Integer.parseInt(listId));
        field.set_current_value(value);
    }

    /**
     * Calls the field's classes even though its value did not change.
     */
    public static void refireDependencies(String windowName, String fieldName) {
        getField(windowName, fieldName).fireComputations();
    }

    /**
     * Stand-in windows are ready once open.
     */
    public static void waitForWindowReady(String windowName) {
    }
}
