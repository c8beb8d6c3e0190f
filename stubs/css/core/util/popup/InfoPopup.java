// Stand-in for the configuration editor's information popup (the editor is not here): it prints
// the text on standard output.
package css.core.util.popup;

public class InfoPopup {
    public void display(String text) {
        System.out.println("Info: " + text);
    }
}
