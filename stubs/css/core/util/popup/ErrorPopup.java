// Stand-in for the configuration editor's error popup (the editor is not here): it prints the
// text on standard output.
package css.core.util.popup;

public class ErrorPopup {
    public void display(String text) {
        System.out.println("Error: " + text);
    }
}
