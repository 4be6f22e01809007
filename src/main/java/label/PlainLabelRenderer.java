/*
 * Labels positions with plain decimal numbers, so position 0 is drawn as 1.
 */
package label;

public class PlainLabelRenderer extends AbstractLabelRenderer {

    @Override
    public String convert(Integer i){
        return String.valueOf(i);
    }

}
