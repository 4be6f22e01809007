/*
 * Holds a named text block's position and a TextItem list that getItems returns directly, so
 * callers fill the list in place.
 */
package text;

import java.util.ArrayList;

public class TextBuilder {

    private StringBuilder text;
    private String name;
    private float x;
    private float y;
    private boolean positioned = false;

    private ArrayList<TextItem> items ;

    public TextBuilder(String name) {
        this.name = name;
        items = new ArrayList<>();
    }

    /**
     * Returns this so calls can be chained. It marks the builder as positioned even for (0, 0),
     * which isPositioned distinguishes from the unset default.
     */
    public TextBuilder setPosition(float x, float y){
        positioned = true;
        this.x = x;this.y = y;
        return this;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }

    public ArrayList<TextItem> getItems() {
        return items;
    }

    public StringBuilder getText() {
        return text;
    }

    public boolean isPositioned() {
        return positioned;
    }

    public String getName() {
        return name;
    }

}
