/*
 * Shows headlines in a tab-style sliding drawer with the same shared-list adapter setup as the
 * sliding panel. It also records in mIsContainPriorityHeadlines whether any priority headline is
 * present. That flag picks the header colour and the handle icon. The drawer open and close
 * callbacks reuse the flag to switch the handle between its open and close icons. The drawer width
 * is recomputed from the screen width after inflation and again on orientation changes.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.headlines.HeadlineItem;
import com.belronor.android.framework.app.ui.widget.SlidingDrawer;
import com.belronor.android.weather.ui.adapter.headline.HeadlinesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TabbedHeadlinePanel extends AbstractHeadlineSlidingPanel {

	/** List of headlines items */
	private List<HeadlineItem> mHeadlineItems;
	
	/** Headlines adapter */
	private HeadlinesAdapter mHeadlinesAdapter;
	
	/**
	 * This flag is written only by updateHeadlines, so it stays false until the first update and
	 * the non-severe colour and icons apply until then.
	 */
	private boolean mIsContainPriorityHeadlines;

	public TabbedHeadlinePanel(Context context) {
        this(context, null);
    }

    public TabbedHeadlinePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabbedHeadlinePanel(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
    
    @Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The width is set only once the children are inflated, because initSlidingDrawerWidth
		// needs the sliding_drawer view.
		initSlidingDrawerWidth();
	}

	@Override
	View getSlidingPanelContent() {
		return LayoutInflater.from(getContext()).inflate(R.layout.tabbed_headline_panel_content, null);
	}

	@Override
	View getSlidingPanelHandler() {
		return LayoutInflater.from(getContext()).inflate(R.layout.tabbed_headline_panel_handle, null);
	}

	@Override
	int getDirection() {
		// sliding direction code understood by the sliding drawer
		return 2;
	}
	
	@Override
	void updateHeadlines(Set<HeadlineItem> headlineItems) {
		mHeadlineItems.clear();
		
		if(headlineItems!=null){
			mHeadlineItems.addAll(headlineItems);
			mHeadlinesAdapter.notifyDataSetChanged();
		}
		
		mHeadlinesAdapter.notifyDataSetChanged();
		
		// The flag is stored before the header colour and handle icon are chosen, because both
		// read it.
		mIsContainPriorityHeadlines = containsPriorityHeadlines(headlineItems);
		initHeadlerBGColor();
		
		// The icon follows the current drawer state, so an update while the drawer is open keeps
		// the close icon showing.
		if(isSlidingDrawerOpened()){
			setHeadlineHandlerBG(getOpenHandleIcon());
		} else{
			setHeadlineHandlerBG(getCloseHandleIcon());
		}
	}
	
	@Override
	public void onDrawerClosed() {
		// The drawer callbacks change only the icon, using the priority flag from the last update.
		setHeadlineHandlerBG(getCloseHandleIcon());
	}

	@Override
	public void onDrawerOpened() {
		setHeadlineHandlerBG(getOpenHandleIcon());
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
    	// Only landscape and portrait trigger a width recompute; any other orientation value
    	// leaves the current width.
    	if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
    		initSlidingDrawerWidth();
    	}
		
		super.onConfigurationChanged(newConfig);
	}

    private void initView(){
		mHeadlineItems = new ArrayList<HeadlineItem>();
		mHeadlinesAdapter = new HeadlinesAdapter(mWsiApp, mHeadlineItems);
		ListView headlineListView = (ListView) findViewById(R.id.tabbed_headline_panel_listview);
		
		headlineListView.setAdapter(mHeadlinesAdapter);
		headlineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mHeadlinesAdapter.getItem(position).performInteraction(TabbedHeadlinePanel.this);
			}
		});
		
	}

	private void setHeadlineHandlerBG(int resId){
		ImageView handleBgImage = (ImageView) findViewById(R.id.tabbed_headline_panel_handle); 
		handleBgImage.setImageResource(resId);
	}
    
    private int getOpenHandleIcon(){
    	// An open drawer shows a close button and a closed drawer shows an open button, each in a
    	// severe or non-severe form.
    	return mIsContainPriorityHeadlines ? R.drawable.headlinesclosebuttonsevere : R.drawable.headlinesclosebuttonnonsevere;
    }
    
    private int getCloseHandleIcon(){
    	return mIsContainPriorityHeadlines ? R.drawable.headlinesopenbuttonsevere : R.drawable.headlinesopenbuttonnonsevere;
    }
    
    private void initHeadlerBGColor(){
		View headerView = findViewById(R.id.tabbed_headline_panel_title);
		
		if(mIsContainPriorityHeadlines){
			headerView.setBackgroundColor(getResources().getColor(R.color.tabbed_headline_panel_priority_bg));
		} else{
			headerView.setBackgroundColor(getResources().getColor(R.color.tabbed_headline_panel_bg));
		}
    }
    
    private void initSlidingDrawerWidth(){
    	int screenWidth = getResources().getDisplayMetrics().widthPixels;
    	int contentWidth = getResources().getDimensionPixelSize(R.dimen.tabbed_headline_panel_content_width);
    	int handleWidth = getResources().getDimensionPixelSize(R.dimen.tabbed_headline_panel_title_width);
    	handleWidth += getResources().getDimensionPixelSize(R.dimen.tabbed_headline_panel_handler_padding);
    	
    	SlidingDrawer slidingDrawer = (SlidingDrawer) findViewById(R.id.sliding_drawer);
    	
    	ViewGroup.LayoutParams lp = slidingDrawer.getLayoutParams();
    	
    	// Half of the screen space left over after the content is subtracted, and the handle width
    	// is added. For example, screen 1080, content 800 and handle 60+10 give (1080-140)+70 =
    	// 1010. Integer division truncates an odd remainder.
    	lp.width = (screenWidth-(screenWidth-contentWidth)/2) + handleWidth;
    	
    	slidingDrawer.setLayoutParams(lp);
    }
}
