/*
 * Turns the one-based position from drawLabel into a column-style name via
 * ColumnUtils.toColumnName.
 */
package label;

import app.draw.ColumnUtils;

public class FormattedLabelRenderer extends AbstractLabelRenderer {

    @Override
    public String convert(Integer i){
        return ColumnUtils.toColumnName(i);
    }

}
