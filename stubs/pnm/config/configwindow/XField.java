// Stand-in for the configuration editor's field (the editor is not here). It keeps the field's
// state and holds the editor's one rule: whenever the current value changes, the field's
// registered classes are called, and each answer is printed.
package pnm.config.configwindow;

import java.util.Arrays;
import java.util.Objects;
import java.util.Vector;

public class XField {
    private static int c_nextId = 1;

    private final String m_name;

    private final int m_id;

    private final String m_type;

    private String m_currentValue;

    private String m_savedValue;

    private int m_enumListId = 0;

    /** 0 while disabled, 1 while enabled */
    private int m_state = 1;

    private XWindow m_window;

    /** Each entry: { ComputationIfc, String[] names of its other inputs } */
    private final Vector m_computations = new Vector();

    private FieldValidatorIfc m_validator;

    public XField(String name, String type, String value) {
        synchronized (XField.class) {
            m_id = c_nextId++;
        }
        m_name = name;
        m_type = type;
        m_currentValue = value;
        m_savedValue = value;
    }

    public String get_field_name() {
        return m_name;
    }

    public int get_field_id() {
        return m_id;
    }

    public String get_field_type() {
        return m_type;
    }

    public String get_current_value() {
        return m_currentValue;
    }

    public String get_saved_value() {
        return m_savedValue;
    }

    public void set_saved_value(String value) {
        m_savedValue = value;
    }

    public int get_enum_list_id() {
        return m_enumListId;
    }

    public void set_enum_list_id(int listId) {
        m_enumListId = listId;
    }

    public int get_field_state() {
        return m_state;
    }

    public void set_field_state(int state) {
        m_state = state;
    }

    void set_window(XWindow window) {
        m_window = window;
    }

    public void addComputation(ComputationIfc computation, String[] otherInputs) {
        m_computations.add(new Object[] { computation, otherInputs });
    }

    public void setValidator(FieldValidatorIfc validator) {
        m_validator = validator;
    }

    /**
     * Sets the current value from { value, Boolean }.
     */
    public void Set_Value(Object[] value) {
        set_current_value((String) value[0]);
    }

    /**
     * Sets the current value; a change calls the field's classes.
     */
    public void set_current_value(String value) {
        if (Objects.equals(value, m_currentValue)) {
            return;
        }
        m_currentValue = value;
        fireComputations();
    }

    /**
     * A user's edit: the validator, when there is one, accepts the typed value (or its
     * replacement), or refuses it and the value stays.
     */
    public void edit(String typedValue) {
        String value = typedValue;
        if (m_validator != null) {
            Object[] answer = m_validator.validate(typedValue, m_currentValue, m_name);
            print(m_validator, answer);
            if (!Boolean.TRUE.equals(answer[0])) {
                return;
            }
            if (answer[1] != null) {
                value = answer[1].toString();
            }
        }
        set_current_value(value);
    }

    /**
     * Calls each registered class with this field's name and value, then its other inputs.
     */
    public void fireComputations() {
        for (int i = 0; i < m_computations.size(); i++) {
            Object[] entry = (Object[]) m_computations.get(i);
            Vector pairs = new Vector();
            pairs.add(m_name);
            pairs.add(m_currentValue);
            String[] otherInputs = (String[]) entry[1];
            for (int j = 0; j < otherInputs.length; j++) {
                XField input = Window.findField(otherInputs[j]);
                if (input != null) {
                    pairs.add(otherInputs[j]);
                    pairs.add(input.get_current_value());
                }
            }
            ComputationIfc computation = (ComputationIfc) entry[0];
            print(computation, computation.compute(pairs, m_window.get_window_name()));
        }
    }

    private void print(Object editorClass, Object[] answer) {
        System.out.println(m_name + ": " + editorClass.getClass().getSimpleName() + " -> "
                + Arrays.toString(answer));
    }
}
