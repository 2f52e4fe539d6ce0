/*
 * Fills a position-list row holder's ten view fields from an inflated row by resource id, and
 * later clears them. The constructor runs when ButterKnife.bind is called on the holder. unbind
 * nulls the same fields and drops the target, so it can succeed only once per binding.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class PositionListAdapterList$ViewHolder_ViewBinding<T extends PositionListAdapterList.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PositionListAdapterList$ViewHolder_ViewBinding(T target, View source) {
    // Kept so unbind can reach the same holder; its null value marks the binding as cleared.
    this.target = target;

    // Each lookup needs the id to exist in the row and be of the given class; the quoted field
    // name only appears in the error raised when it does not.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.imgJobView = Utils.findRequiredViewAsType(source, R.id.img_job_view, "field 'imgJobView'", ImageView.class);
    target.tvJobView = Utils.findRequiredViewAsType(source, R.id.tv_job_view, "field 'tvJobView'", TextView.class);
    target.imgJobFav = Utils.findRequiredViewAsType(source, R.id.img_job_fav, "field 'imgJobFav'", ImageView.class);
    target.tvJobFav = Utils.findRequiredViewAsType(source, R.id.tv_job_fav, "field 'tvJobFav'", TextView.class);
    target.imgJobShare = Utils.findRequiredViewAsType(source, R.id.img_job_share, "field 'imgJobShare'", ImageView.class);
    target.tvJobShare = Utils.findRequiredViewAsType(source, R.id.tv_job_share, "field 'tvJobShare'", TextView.class);
    target.imgJobSend = Utils.findRequiredViewAsType(source, R.id.img_job_send, "field 'imgJobSend'", ImageView.class);
    target.tvJobSend = Utils.findRequiredViewAsType(source, R.id.tv_job_send, "field 'tvJobSend'", TextView.class);
    target.switchJob = Utils.findRequiredViewAsType(source, R.id.switch_job, "field 'switchJob'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJobName = null;
    target.imgJobView = null;
    target.tvJobView = null;
    target.imgJobFav = null;
    target.tvJobFav = null;
    target.imgJobShare = null;
    target.tvJobShare = null;
    target.imgJobSend = null;
    target.tvJobSend = null;
    target.switchJob = null;

    this.target = null;
  }
}
