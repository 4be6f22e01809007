/*
 * Adapter for the followed-accounts list; it marks every author it receives as followed. Each row
 * shows the avatar, using a fallback logo URL read from ParamsCache, plus the nickname, a badge
 * for auth states 2 and 3, and a follow toggle button. A button tap calls cancelFollow or
 * addFollow on AppConfig. The reply is parsed with Gson into CommonBean: errcode 0 flips the
 * author's flag and rebinds all rows, and errmsg is shown as a toast either way. Row taps go to
 * OnFollowClickListener, and updateFollowState lets the activity write back a state that changed
 * elsewhere.
 */
package com.evriro.juzhenmeiti.ui.my.follow;

import app.config.ParamsCache;

import app.core.net.request.api.AppConfig;
import app.callback.HttpCallback;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.FollowBean;
import com.evriro.juzhenmeiti.utils.ImageLoader;
import app.util2.ToastUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

public class MyFollowAdapter extends RecyclerView.Adapter<MyFollowAdapter.MyFollowViewHolder> {

    private List<FollowBean.FollowData> follows;
    private Context context;
    /**
     * Read once in the constructor, with "" as the default, and handed to ImageLoader along with
     * each author's logo.
     */
    private String logoUrl;
    private OnFollowClickListener listener;

    public MyFollowAdapter(Context context, List<FollowBean.FollowData> follows) {
        this.context = context;
        // The caller's list is kept by reference, so appendFollows later grows that same list.
        this.follows = markFollowed (follows);
        logoUrl = (String) ParamsCache.get("logo_img_url", "");
    }

    /**
     * Sets the flag on each author object in place and returns the same list; an empty list passes
     * through unchanged.
     */
    private List<FollowBean.FollowData> markFollowed(List<FollowBean.FollowData> follows) {
        for (int i = 0; i< follows.size(); i++){
            follows.get(i).getAuthor().setFollow(true);
        }
        return follows;
    }

    @Override
    public void onBindViewHolder(final MyFollowViewHolder holder, final int position) {
        final FollowBean.FollowData follow = follows.get (position);
        ImageLoader.load (context, follow.getAuthor().getLogo(), logoUrl, R.mipmap.default_company_img, holder.headImage);
        holder.nameView.setText (follow.getAuthor ().getNick_name ());
        if (follow.getAuthor ().isFollow ()){
            holder.followButton.setText ("已关注");
            holder.followButton.setTextColor (Color.parseColor ("#A4A4A4"));
            holder.followButton.setBackgroundResource (R.drawable.shape_already_follow);
        }else{
            holder.followButton.setText ("关注");
            holder.followButton.setTextColor (Color.parseColor ("#4694FF"));
            holder.followButton.setBackgroundResource (R.drawable.shape_no_follow_bg);
        }
        // Only auth_state 2 or 3 shows the badge; both branches set visibility because views are
        // recycled.
        if (follow.getAuthor ().getAuth_state () == 2 || follow.getAuthor ().getAuth_state () == 3){
            holder.logoView.setVisibility (View.VISIBLE);
        }else {
            holder.logoView.setVisibility (View.GONE);
        }
        holder.followButton.setOnClickListener (v->{
            // Chooses cancel or follow from the displayed text rather than the model flag; bind
            // sets that text from isFollow, so the two agree after each bind.
            if (holder.followButton.getText ().toString ().equals ("已关注")){
                // The bind-time position is carried into the callback and used to index follows
                // when the reply arrives.
                cancelFollow (follow.getAuthor ().get_id (), position);
            } else {
                follow (follow.getAuthor ().get_id (), position);
            }
        });
        // Uses the listener without a null check; the activity sets it right after creating the
        // adapter.
        holder.itemLayout.setOnClickListener (v -> listener.onFollowItemClick (position, follow.getAuthor ().isFollow (), follow.getAuthor ().get_id (), follow.getAuthor ().getNick_name ()));
    }

    private void cancelFollow(String userId, final int position) {
        AppConfig.getInstance().cancelFollow(userId, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                onCancelResult (response, position);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The "" + prefix turns a null exception message into the text "null" rather than
                // passing null.
                ToastUtils.show (context, "" + e.getMessage (), Toast.LENGTH_SHORT);
            }
        });
    }

    public void setOnFollowClickListener(OnFollowClickListener listener){
        this.listener = listener;
    }

    private void onCancelResult(String result, int position) {
        com.google.gson.Gson gson = new com.google.gson.Gson ();
        CommonBean commonBean = gson.fromJson (result, CommonBean.class);
        int code = commonBean.getErrcode ();
        String msg = commonBean.getErrmsg ();
        // Only errcode 0 clears the flag; notifyDataSetChanged then rebinds every row, so the
        // button text and colour follow the flag.
        if (code == 0){
            follows.get (position).getAuthor ().setFollow (false);
            notifyDataSetChanged ();
        }
        // Shown for success and failure alike, with the server's errmsg.
        ToastUtils.show (context, msg, Toast.LENGTH_SHORT);
    }

    public void follow(String userId, final int position) {
        AppConfig.getInstance().addFollow(userId, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A parse or index failure in onFollowResult is caught here and only printed,
                    // so the callback never throws.
                    onFollowResult(response, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show (context, "" + e.getMessage (), Toast.LENGTH_SHORT);
            }
        });
    }

    private void onFollowResult(String result, final int position) {
        com.google.gson.Gson gson = new com.google.gson.Gson ();
        CommonBean commonBean = gson.fromJson (result, CommonBean.class);
        int code = commonBean.getErrcode ();
        String msg = commonBean.getErrmsg ();
        if (code == 0) {
            if (code == 0) {
                follows.get (position).getAuthor ().setFollow (true);
                notifyDataSetChanged ();
            }
        }
        ToastUtils.show (context, msg, Toast.LENGTH_SHORT);
    }

    public void appendFollows(List<FollowBean.FollowData> results){
        // New items are marked followed before being added, so they bind with the followed button
        // style.
        markFollowed (results);
        follows.addAll (results);
        notifyDataSetChanged ();
    }

    @Override
    public int getItemCount() {
        return follows.size();
    }

    @Override
    public MyFollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate (R.layout.adapter_my_follow_item, parent, false);
        return new MyFollowViewHolder (view);
    }

    public void updateFollowState(int position, boolean follow) {
        // Position comes back from BusinessActivity and must still be a valid index into follows.
        follows.get (position).getAuthor ().setFollow (follow);
        notifyDataSetChanged ();
    }

    public class MyFollowViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView headImage;
        private TextView nameView;
        private TextView followButton;
        private ImageView logoView;
        private ConstraintLayout itemLayout;

        public MyFollowViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById (R.id.iv_company_logo);
            itemLayout = itemView.findViewById (R.id.cl_follow_item);
            headImage = itemView.findViewById (R.id.iv_head_image);
            nameView = itemView.findViewById (R.id.tv_company_name);
            followButton = itemView.findViewById (R.id.tv_my_follow_cancel_concern);
        }
    }

    public interface OnFollowClickListener{
        void onFollowItemClick(int position, boolean isFollow, String user_id, String user_nick);
    }
}
