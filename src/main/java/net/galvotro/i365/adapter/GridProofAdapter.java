/*
 * Grid adapter for picking up to maxImages bitmaps. Each picked image is shown with a delete
 * button, followed by one trailing add-picture cell while there is room. Images live in a
 * caller-supplied list of maps, each read under the key "path". The adapter keeps that list by
 * reference, removes entries from it on delete, and can be handed a new list through
 * notifyDataSetChanged(List). getCount decides whether the add cell exists, and getView treats any
 * position past the list's end as that cell.
 */
package net.galvotro.i365.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import net.galvotro.i365.R;

public class GridProofAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<Map<String, Bitmap>> list;
    /**
     * A value of 0 chooses item_grid_layout for new cells, and any other value chooses
     * gride_item_layout; the two-argument constructor leaves it at 0.
     */
    private int type;


    private int maxImages = 3;

    public GridProofAdapter(List<Map<String, Bitmap>> list, Context context) {
        super();
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    public GridProofAdapter(List<Map<String, Bitmap>> list, Context context, int type) {
        super();
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public int getCount() {
        // One extra cell is counted for the add placeholder, and it is dropped when that would
        // exceed the cap. With maxImages 3, a null list gives 1, two images give 3 (two images
        // plus the add cell), and three images give 4, which is cut to 3.
        int count = list == null ? 1 : list.size() + 1;
        return count > maxImages ? list.size() : count;
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public int getMaxImages() {
        return maxImages;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            if (type == 0) {
                convertView = inflater.inflate(R.layout.item_grid_layout, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.gride_item_layout, parent, false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (list != null && position < list.size()) {


            holder.ivimage.setImageBitmap(list.get(position).get("path"));


            holder.btdel.setVisibility(View.VISIBLE);
            holder.btdel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes the entry from the caller's shared list, then refreshes so every
                    // cell is redrawn with its shifted position.
                    list.remove(position);
                    notifyDataSetChanged();

                }
            });
        } else {
            // Last cell shows the "add picture" placeholder
            Glide.with(context).load(R.mipmap.icon_add).centerCrop().into(holder.ivimage);
            holder.ivimage.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.btdel.setVisibility(View.GONE);

        }

        return convertView;
    }

    public class ViewHolder {
        public final ImageView ivimage;
        public final Button btdel;
        public final View root;

        public ViewHolder(View root) {
            ivimage = (ImageView) root.findViewById(R.id.img);
            btdel = (Button) root.findViewById(R.id.del);
            this.root = root;
        }
    }

    public void notifyDataSetChanged(List<Map<String, Bitmap>> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

}
