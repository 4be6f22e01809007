/*
 * Single-method callback that passes a contentId, its list of EditorOpType values and a state
 * string to the UI.
 */
package keyboard;

import com.evriro.juzhenmeiti.widget.rich_editor.config.EditorOpType;

import java.util.List;

public interface DecorationChangeListener {

    /*
     *  元素操作区域的变化，回调给UI层
     *  @params list: 具有的操作类型
     */
    void onOperations(String contentId,List<EditorOpType> list,String state);

}
