package cloud.fennolor.center.util;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * List tags for Html.fromHtml: each li on its own line, with a bullet inside ul and a number inside
 * ol. Nested lists are not told apart.
 */
public class MyTagHandler implements Html.TagHandler {

    private boolean ordered;
    private int index;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            ordered = tag.equalsIgnoreCase("ol");
            index = 0;
            newLine(output);
        } else if (tag.equalsIgnoreCase("li")) {
            newLine(output);
            if (opening) {
                output.append(ordered ? ++index + ". " : "\u2022 ");
            }
        }
    }

    private static void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
