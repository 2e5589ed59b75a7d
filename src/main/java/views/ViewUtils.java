package views;

/** The home list's name for app.view.ViewUtils. */
public class ViewUtils extends app.view.ViewUtils {
}
