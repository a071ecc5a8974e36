/*
 * Connects the five views of a comment row to a CommentAdapter.Holder and releases them later. The
 * constructor looks up the avatar, user name, user rate, comment content and comment date by id in
 * source and stores each in its holder field. unbind nulls all five and drops the holder, so a
 * repeated unbind throws IllegalStateException.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.galvotro.i365.R;

public class CommentAdapter$Holder_ViewBinding<T extends CommentAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentAdapter$Holder_ViewBinding(final T target, View source) {
    this.target = target;

    // The avatar view must be a CircleImageView; the four text views must be TextViews. A wrong
    // type or missing id throws, naming the field.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userRate = Utils.findRequiredViewAsType(source, R.id.user_rate, "field 'userRate'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentDate = Utils.findRequiredViewAsType(source, R.id.comment_date, "field 'commentDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImg = null;
    target.userName = null;
    target.userRate = null;
    target.commentContent = null;
    target.commentDate = null;

    // This null is what the check at the start of unbind detects on a second call.
    this.target = null;
  }
}
