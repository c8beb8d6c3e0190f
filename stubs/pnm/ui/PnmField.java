// Stand-in for the configuration editor's field widget (the editor is not here): it enables or
// disables the open field with that id.
package pnm.ui;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;

public class PnmField {
    public static void setEditable(int fieldId, boolean editable) {
        for (Enumeration fields = Window.getAllFields(); fields.hasMoreElements();) {
            XField field = (XField) fields.nextElement();
            if (field.get_field_id() == fieldId) {
                field.set_field_state(editable ? 1 : 0);
            }
        }
    }
}
