/*
 * Renders Comment items as list rows on top of BaseMultipleAdapter. It relies on the base's
 * getItem, layoutInflater and context. Each row inflates item_comment once and keeps a Holder with
 * avatar, name, rate, content and date views in its tag. The Comment then fills those views itself
 * through displayBean, with the int 0.
 */
package net.galvotro.i365.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseMultipleAdapter;
import net.galvotro.i365.bean.response.Comment;

public class CommentAdapter extends BaseMultipleAdapter<Comment> {
    public CommentAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root, the layout_ attributes on item_comment's root element are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.item_comment, null);
            convertView.setTag(new Holder(convertView));
        }
        // A recycled row reuses the Holder stored at first inflation. Its views are overwritten
        // with this position's Comment.
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(Comment object, Holder holder) {
        object.displayBean(context, 0, holder.userImg, holder.userName, holder.userRate, holder.commentContent, holder.commentDate);
    }

    /**
     * Non-static inner class; each Holder references its adapter.
     */
    class Holder {
        @BindView(R.id.user_img)
        CircleImageView userImg;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_rate)
        TextView userRate;
        @BindView(R.id.comment_content)
        TextView commentContent;
        @BindView(R.id.comment_date)
        TextView commentDate;

        public Holder(View view) {
            // The generated CommentAdapter$Holder_ViewBinding assigns the five fields. It throws
            // if the row lacks any id.
            ButterKnife.bind(this, view);
        }
    }
}
