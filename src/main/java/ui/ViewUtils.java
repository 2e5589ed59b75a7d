package ui;

/** The dialogs' name for app.view.ViewUtils. */
public class ViewUtils extends app.view.ViewUtils {
}
