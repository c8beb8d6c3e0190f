// Stand-in for the configuration editor's window class (the editor is not here): it keeps the
// open windows.
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Vector;

public class Window {
    private static final Vector c_openWindows = new Vector();

    public static Enumeration getInstances() {
        return c_openWindows.elements();
    }

    /**
     * Opens a window in place of an open one of the same name.
     */
    public static synchronized void open(XWindow window) {
        for (int i = 0; i < c_openWindows.size(); i++) {
            if (((XWindow) c_openWindows.get(i)).get_window_name().equals(window.get_window_name())) {
                c_openWindows.set(i, window);
                return;
            }
        }
        c_openWindows.add(window);
    }

    /**
     * Every field of every open window, window by window.
     */
    public static Enumeration getAllFields() {
        Vector fields = new Vector();
        for (Enumeration windows = getInstances(); windows.hasMoreElements();) {
            fields.addAll(((XWindow) windows.nextElement()).getFieldList());
        }
        return fields.elements();
    }

    /**
     * The field of that name in any open window, or null.
     */
    public static XField findField(String fieldName) {
        for (Enumeration fields = getAllFields(); fields.hasMoreElements();) {
            XField field = (XField) fields.nextElement();
            if (field.get_field_name().equals(fieldName)) {
                return field;
            }
        }
        return null;
    }
}
