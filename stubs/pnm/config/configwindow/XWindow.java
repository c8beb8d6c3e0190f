// Stand-in for the configuration editor's configuration window (the editor is not here): a name,
// its fields in order, and whether it is being populated.
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Vector;

public class XWindow extends Window {
    private final String m_name;

    private final Vector m_fields = new Vector();

    private int m_populating = 0;

    public XWindow(String name) {
        m_name = name;
    }

    public String get_window_name() {
        return m_name;
    }

    public void addField(XField field) {
        field.set_window(this);
        m_fields.add(field);
    }

    public Enumeration getFieldsInWindow() {
        return m_fields.elements();
    }

    Vector getFieldList() {
        return m_fields;
    }

    /**
     * 1 while the window is being populated, else 0.
     */
    public int get_populating_window() {
        return m_populating;
    }

    public void set_populating_window(int populating) {
        m_populating = populating;
    }
}
