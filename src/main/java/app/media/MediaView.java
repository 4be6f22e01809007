/*
 * Media screen callbacks for a generated short link and for a sub type's publish types.
 */
package app.media;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.ArrayList;

public interface MediaView extends BaseView {

    void showUrl(String url);

    void showPubType(ArrayList<Integer> list);
}
