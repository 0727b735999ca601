/*
 * Shows headlines in a panel that slides over the screen, giving the base class one layout for the
 * content and one for the handle. The constructor runs the base constructor, then initView sets
 * the empty-state text and binds a list view to an adapter. The adapter shares the same
 * mHeadlineItems list instance. updateHeadlines refills that shared list in place, notifies the
 * adapter and swaps the handle image between severe and non-severe. A nested adapter gives the
 * first row a background with rounded top corners when its priority value is within
 * MAX_HIGH_PRIORITY.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.headlines.HeadlineItem;
import com.belronor.android.framework.app.settings.ui.PageConfiguration;
import com.belronor.android.framework.app.settings.ui.PagesConfigurationHolder;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.ui.adapter.headline.HeadlinesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SlidingHeadlinePanel extends AbstractHeadlineSlidingPanel {
	
	/** List of headlines items */
	private List<HeadlineItem> mHeadlineItems;
	
	/** Headlines adapter */
	private HeadlinesAdapter mHeadlinesAdapter;

	public SlidingHeadlinePanel(Context context) {
        this(context, null);
    }

    public SlidingHeadlinePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs after super, so it relies on the list, empty and handle views already being
     * findable and on the inherited mWsiApp.
     */
    public SlidingHeadlinePanel(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


	@Override
	View getSlidingPanelContent() {
		// The layout is inflated with no parent view, so nothing is attached here; the caller
		// places the returned view.
		return LayoutInflater.from(getContext()).inflate(R.layout.sliding_headline_panel_content, null);
	}


	@Override
	View getSlidingPanelHandler() {
		return LayoutInflater.from(getContext()).inflate(R.layout.sliding_headline_panel_handler, null);
	}
	
	@Override
	void updateHeadlines(Set<HeadlineItem> headlineItems) {
		// The adapter holds this same list, so clearing and refilling it in place keeps the list
		// view in step. A null set leaves the list empty, and the set's iteration order becomes
		// the row order.
		mHeadlineItems.clear();
		
		if(headlineItems!=null){
			mHeadlineItems.addAll(headlineItems);
			mHeadlinesAdapter.notifyDataSetChanged();
		}
		
		mHeadlinesAdapter.notifyDataSetChanged();
		
		// The handle image reflects whether the new set holds any priority headline;
		// containsPriorityHeadlines also receives a null set as is.
		if(containsPriorityHeadlines(headlineItems)){
			setHeadlineHandlerBG(R.drawable.photoheadlinestabsevere);
		} else{
			setHeadlineHandlerBG(R.drawable.photoheadlinestabnonsevere);
		}
	}
	
	private void initView(){
		// The empty text is set first so the view is ready before the list adopts it as its empty
		// view.
		initEmptyView();
		mHeadlineItems = new ArrayList<HeadlineItem>();
		mHeadlinesAdapter = new SlidingHeadlineAdapter(mWsiApp, mHeadlineItems);
		ListView headlineListView = (ListView) findViewById(R.id.headline_sliding_panel_listview);
		
		headlineListView.setAdapter(mHeadlinesAdapter);
		headlineListView.setEmptyView(findViewById(android.R.id.empty));
		headlineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A click runs the tapped item's own interaction, passing this panel as the view
				// it acts from.
				mHeadlinesAdapter.getItem(position).performInteraction(SlidingHeadlinePanel.this);
			}
		});
		
		// setImageAlpha exists only from API 16. The value 178 of 255 leaves the handle about 70%
		// opaque; older devices show it fully opaque.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ImageView handleBgImage = (ImageView) findViewById(R.id.headline_panel_handle_bg); 
			handleBgImage.setImageAlpha(178);
		}
	}
	
	private void initEmptyView(){
		TextView emptyView = (TextView) findViewById(android.R.id.empty);
		WSIAppUiSettings uiSettings = mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class);
		PagesConfigurationHolder pagesConfigHolder = uiSettings.getPagesConfiguration();
		// The headlines page is looked up by its string ID; with no configuration, the empty view
		// keeps the text from its layout.
		PageConfiguration pageCfg = pagesConfigHolder.getPageConfiguration(DestinationEndPoint.HEADLINES.getStrID());
		
		if(pageCfg!=null){
			// Every "%@" in the template is replaced by the page's long name.
			emptyView.setText(getResources().getString(R.string.there_are_no_headlines).replaceAll("%@", pageCfg.getLongPageName()));
		}
		
	}
	
	private void setHeadlineHandlerBG(int resId){
		ImageView handleBgImage = (ImageView) findViewById(R.id.headline_panel_handle_bg); 
		handleBgImage.setImageResource(resId);
	}
	
	private static class SlidingHeadlineAdapter extends HeadlinesAdapter{
		
		private SlidingHeadlineAdapter(Context context,
				List<HeadlineItem> activeHeadlineItems) {
			super(context, activeHeadlineItems);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// Only the row at position 0 whose priority value is at most MAX_HIGH_PRIORITY gets
			// the custom background; every other row keeps what super.getView produced.
			if (getItem(position).getPriority() <= MAX_HIGH_PRIORITY) {
				if (position == 0) {
				    view.setBackgroundDrawable(getTopHeadlineBackground(view.getContext(), getItem(position)));
				}
			}
			return view;
		}
		
		private Drawable getTopHeadlineBackground(Context context,
				HeadlineItem headlineItem) {
			final GradientDrawable gd = new GradientDrawable();
			gd.setColor(headlineItem.getBackgroundColor());

			int topRadii = context.getResources().getDimensionPixelOffset(
					R.dimen.sliding_headline_panel_bg_radius);

			// GradientDrawable reads the radii as four x/y pairs, starting at the top-left corner
			// and going clockwise, so only the top corners are rounded. A 12px dimension gives
			// {12,12,12,12,0,0,0,0}.
			final float topRadiiArray[] = { topRadii, topRadii, topRadii,
					topRadii, 0, 0, 0, 0 };
			gd.setCornerRadii(topRadiiArray);
			return gd;
		}
	}

}
