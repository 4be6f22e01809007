/*
 * RecyclerView adapter for the user's message list. It shows each message's title, content and
 * creation time, and dims the titles of read messages. Tapping a row opens the message screen
 * through ARouter, marks the message read and redraws all rows. It keeps the list object it was
 * given, and addMessages appends into that same list.
 */
package com.evriro.juzhenmeiti.ui.my.message.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.databinding.AdapterMyMessageItemBinding;
import com.evriro.juzhenmeiti.network.bean.MessageData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MyMessageViewHolder> {

    private final Context context;
    private final ArrayList<MessageData> messageDatas;
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat;

    public MyMessageAdapter(Context context, ArrayList<MessageData> messageDatas) {
        this.context = context;
        this.messageDatas = messageDatas;
        // One formatter reused for every row; it uses the device's default locale and time zone.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    /**
     * Navigates with the message as a parcelable, then marks it read. notifyDataSetChanged rebinds
     * every row, so the title switches to the read color.
     */
    private static final void openMessage(MyMessageAdapter adapter, int position, View view) {
        ARouter.getInstance().build("/app/MessageContentActivity").withParcelable("message", adapter.messageDatas.get(position)).navigation();
        adapter.messageDatas.get(position).setIsread(1);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(MyMessageAdapter.MyMessageViewHolder holder, int position) {
        AdapterMyMessageItemBinding binding = holder.getBinding();
        // Only the first row shows topView.
        binding.topView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.tvMessageTitle.setText(this.messageDatas.get(position).getTitle());
        binding.tvMessageContent.setText(this.messageDatas.get(position).getContent());
        // getCreated is passed to the Date constructor, which reads it as milliseconds since the
        // epoch.
        binding.tvMessageTime.setText(this.dateFormat.format(new Date(this.messageDatas.get(position).getCreated())));
        // isread 1 gives the gray read color; any other value gives the dark unread color.
        binding.tvMessageTitle.setTextColor(Color.parseColor(this.messageDatas.get(position).getIsread() == 1 ? "#717171" : "#151518"));
        // position is captured when the row is bound; full rebinds after each change keep it in
        // step with the list.
        binding.rlMessageItem.setOnClickListener((view) -> openMessage(this, position, view));
    }


    @Override
    public MyMessageAdapter.MyMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterMyMessageItemBinding binding = AdapterMyMessageItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new MyMessageAdapter.MyMessageViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return this.messageDatas.size();
    }

    public final void addMessages(List<MessageData> messageDatas) {
        // Appends to the list shared with the constructor's caller, so both see the new items.
        this.messageDatas.addAll(messageDatas);
        this.notifyDataSetChanged();
    }

    public final class MyMessageViewHolder extends RecyclerView.ViewHolder {

        private AdapterMyMessageItemBinding binding;

        public MyMessageViewHolder(AdapterMyMessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterMyMessageItemBinding getBinding() {
            return this.binding;
        }
    }
}
