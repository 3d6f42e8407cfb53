/*
 * Renders the dashboard card showing the current namaz, its status icon, a countdown to its
 * expiry, the next namaz and today's times, and keeps it current. initCreate registers the card
 * with EventController and binds the services and card-level views, so it must run before
 * displayItem. onEvent filters incoming events and, when one concerns the shown day or namaz,
 * redraws through displayItem on the UI thread. displayItem stores the holder in a field that
 * every helper, click listener and timer callback reads back. When the countdown ends, a
 * five-second idle timer calls displayItem again so the card moves on to whichever namaz
 * DashBoardUtil picks next.
 */
package com.briririx.namaz.comp.dashboard;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briririx.namaz.R;
import com.briririx.namaz.comp.ActivityEventListener;
import com.briririx.namaz.comp.DashBoardActivity;
import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.comp.dashboard.ad.BaseAdCardView;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.modal.namaz.SabahNamazi;
import com.briririx.namaz.service.NamazDayService;
import com.briririx.namaz.service.NamazService;
import com.briririx.namaz.service.NamazTimeService;
import com.briririx.namaz.service.PersistencyContext;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.DateUtil;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * The protected getters at the bottom override the ad card base's hooks for layout, frame,
 * elevation, ad unit and ad switch; implementing ActivityEventListener lets EventController call
 * onEvent.
 */
public class DashboardMainCardView extends BaseAdCardView implements ActivityEventListener {

	/**
	 * Last holder passed to displayItem; it stays null until the first displayItem call, and the
	 * helpers, click listener and timers all cast and reuse it.
	 */
	private RecyclerView.ViewHolder viewHolder;

	private NamazDayService namazDayService;
	private NamazService namazService;
	private NamazTimeService namazTimeService;
	
	/**
	 * Both are recomputed on every displayItem; a null currentNamaz hides the name, icon and info
	 * text, and click and event handling then ignore it.
	 */
	private BaseNamaz currentNamaz;
	private BaseNamaz nextNamaz;
	
	/**
	 * Only one expiry countdown is kept: startNamazCountDownTimer cancels the previous instance
	 * before replacing this reference.
	 */
	private CountDownTimer countDownTimer = null;
	
	private TextView namazTimeExpirationTimerText;
	private TextView dashboardNamazTimeExpirationHeaderText;
	/**
	 * Decided once in the constructor from the stored counter and read on every countdown tick.
	 */
	private Boolean swipeWarningOn = false;
	private LinearLayout dashboardSwipeLayout;
	private LinearLayout dashboardUserGuideLayout;
	private TextView namaz_missed_warning_text;
	

	/**
	 * Non-null only while the five-second wait after an expiry is running; startIdleCountDownTimer
	 * uses that to avoid starting a second one.
	 */
	private CountDownTimer idleCountDownTimer = null;

    private DashBoardActivity dashBoardActivity;

	/**
	 * toolBarHeight goes to the base card; the activity is kept so events can be posted to its UI
	 * thread.
	 */
	public DashboardMainCardView(Context context, int toolBarHeight, DashBoardActivity dashBoardActivity) {
		super(context, toolBarHeight);
        this.dashBoardActivity = dashBoardActivity;
        // The counter is read and then incremented on every construction. With a maximum of 2, the
        // first two cards created show the swipe warning and later ones do not.
        int count = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DASH_BOARD_SWIPE_WARNING_COUNT, 0);
        // Example: a stored count of 0 with a maximum above 0 gives true and saves 1; once the
        // saved count reaches the maximum, the flag is false for every later card.
        swipeWarningOn = count < Constants.DEFAULT_DASH_BOARD_SWIPE_MAX_WARNING_COUNT;
        SharedPrefUtil.savePreferences(getContext(), Constants.SHARED_DASH_BOARD_SWIPE_WARNING_COUNT, ++count);
	}

	@Override
	protected void initCreate() {
		super.initCreate();

		// Registration happens in initCreate, so each card instance subscribes to the five event
		// types listed in registerEvents.
		registerEvents();

		namazDayService = PersistencyContext.getNamazDayService(getContext());
		namazService = PersistencyContext.getNamazService(getContext());
		namazTimeService = PersistencyContext.getNamazTimeService(getContext());
		// These views are found on the card itself, not on the holder, and the countdown and swipe
		// code use them directly.
		namazTimeExpirationTimerText = (TextView) findViewById(R.id.dashboardNamazTimeExpirationTimerText);
		dashboardSwipeLayout = (LinearLayout) findViewById(R.id.dashboardSwipeLayout);
		dashboardUserGuideLayout = (LinearLayout) findViewById(R.id.dashboardGuideLayout);
		dashboardNamazTimeExpirationHeaderText = (TextView) findViewById(R.id.dashboardNamazTimeExpirationHeaderText);
		namaz_missed_warning_text = (TextView) findViewById(R.id.namaz_missed_warning_text);
	}



	@Override
	public void registerEvents() {
		EventController.register(ActivityEventType.TIME_CHANGED, this);
		EventController.register(ActivityEventType.NAMAZ_DURUM_CHANGE, this);
		EventController.register(ActivityEventType.NAMAZ_SAVE, this);
		EventController.register(ActivityEventType.NAMAZ_DAY_SAVE, this);
		EventController.register(ActivityEventType.NAMAZ_TIME_RECIEVED, this);
	}

	@Override
	public void onEvent(ActivityEventType eventType, Object eventData) {
		// Each case only decides whether a redraw is needed; event types that match no case leave
		// it false and are ignored.
		boolean needsUpdate = false;
		
		switch (eventType) {
		
			case NAMAZ_DURUM_CHANGE :
			case NAMAZ_SAVE :
				// Save and status events carry a BaseNamaz, and only one whose id matches the
				// namaz currently shown triggers a redraw; before the first displayItem
				// currentNamaz is null, so these are ignored.
				BaseNamaz namaz = (BaseNamaz) eventData;
				if (currentNamaz != null && currentNamaz.getId().equals(namaz.getId())) {
					needsUpdate = true;
				}
				break;
				
			case NAMAZ_DAY_SAVE :
				NamazDay namazDay = (NamazDay) eventData;
				// A saved NamazDay causes a redraw only when its date falls in today.
				if(DateUtil.isDateInToday(namazDay.getNamazDayDate())){
					needsUpdate = true;
				}
				break;
			case BIR_FIRE_BASE_BILGI_RECIEVED:
			case NAMAZ_TIME_RECIEVED :
				needsUpdate = true;
				break;
			case TIME_CHANGED :
				needsUpdate = true;
				break;
		}
		if(needsUpdate){
		    // View updates must run on the UI thread, so the redraw is posted to the activity
		    // whatever thread published the event; displayItem reuses the holder stored by the
		    // previous display.
		    dashBoardActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					displayItem(viewHolder);
				}
			});
		}
	}

	@Override
	public String getListenerType() {
		return Constants.LISTENER_TYPE_DASHBOARDMAINCARDVIEW;
	}
	
	/**
	 * Rebuilds the whole card from the persisted data each time it is called; the other methods
	 * here read the holder from the field set on the next line.
	 */
	@Override
	public void displayItem(RecyclerView.ViewHolder viewHolder){
		this.viewHolder = viewHolder;
        DashBoardMainViewHolder holder = (DashBoardMainViewHolder) viewHolder;
        
		holder.dashBoardNamazDurumImage.setOnClickListener(onIconClick);

		dashboardUserGuideLayout.setOnClickListener(onUserGuideIconClick);
        
		Date now = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(now);
		// Yesterday's namazs are loaded too and passed to DashBoardUtil with today's; when no day
		// is stored for yesterday, null is passed instead.
		cal.add(Calendar.DAY_OF_YEAR, -1);
		NamazDay namazDay = namazDayService.getNamazDayByDateWithNamazs(now);
		NamazDay yesterdayNamazDay = namazDayService.getNamazDayByDateWithNamazs(cal.getTime());
		
		cal = Calendar.getInstance();
		cal.setTime(now);
		cal.add(Calendar.DAY_OF_YEAR, 1);
		
		// Tomorrow's sabah time is looked up in advance and wrapped in a new SabahNamazi, used
		// only when DashBoardUtil finds no next namaz.
		Date namazDate = namazTimeService.getNamazDate(NamazType.SABAH, cal.getTime());
		BaseNamaz nextDaySabahNamaz = new SabahNamazi();
		nextDaySabahNamaz.setNamazDate(namazDate);
		
		// When no day is stored for today, one is generated and read back so namazDay carries its
		// namazs before DashBoardUtil uses them.
		if(namazDay == null) {
			namazDayService.generateNamazDayAndNamazs(getContext(), now);
			namazDay = namazDayService.getNamazDayByDateWithNamazs(now);
		}

		if(yesterdayNamazDay != null){
			currentNamaz = DashBoardUtil.currentNamaz(namazDay.getNamazs(), now, yesterdayNamazDay.getNamazs());
			nextNamaz = DashBoardUtil.nextNamaz(namazDay.getNamazs(), now, yesterdayNamazDay.getNamazs(), currentNamaz);
		} else {
			currentNamaz = DashBoardUtil.currentNamaz(namazDay.getNamazs(), now, null);
			nextNamaz = DashBoardUtil.nextNamaz(namazDay.getNamazs(), now, null, currentNamaz);
		}
		holder.namazDayNameText.setText(DateUtil.getNamazDayTitleShort(getContext(), now));
	
		if(currentNamaz != null){
			holder.dashboardNamazNameTextView.setVisibility(View.VISIBLE);
			holder.dashBoardNamazDurumImage.setVisibility(View.VISIBLE);
			holder.dashboardInfoTextView.setVisibility(View.VISIBLE);
			holder.dashboardNamazNameTextView.setText(currentNamaz.getNamazType().getMsgKey());
			// These three helpers read currentNamaz and the stored holder, so they must stay after
			// both are assigned.
			updateMainIcon();
			startNamazCountDownTimer(currentNamaz);
			highlightCurrentNamaz(currentNamaz.getNamazType());
		} else {
			holder.dashboardNamazNameTextView.setVisibility(View.GONE);
			holder.dashBoardNamazDurumImage.setVisibility(View.GONE);
			holder.dashboardInfoTextView.setVisibility(View.GONE);
        }
		
		// After today's yatsi the stored lists hold no later namaz, so tomorrow's sabah comes next
		if(nextNamaz == null && currentNamaz != null){
			nextNamaz = nextDaySabahNamaz;
		}
		// With no current namaz and no next namaz, the next-namaz texts keep whatever they showed
		// before.
		if(nextNamaz != null){
			holder.dashboardNextNamazNameText.setText(nextNamaz.getNamazType().getMsgKey());
			holder.dashboardNextboardNamazTimeText.setText(DateUtil.getFormattedTime(getContext(), nextNamaz.getNamazDate()));
		}
		// Today's times come from namazTimeService by date, not from the namazs of the stored day
		// loaded above.
		populateTodaysTimes();
		
		populateInfoLayout();
	}

	private void populateInfoLayout() {
		DashBoardMainViewHolder holder = (DashBoardMainViewHolder) viewHolder;
		// The info layout's visibility is recomputed on every redraw from
		// DashBoardUtil.isFireBaseIconShow.
		if(DashBoardUtil.isFireBaseIconShow(getContext())){
			holder.infoLayout.setVisibility(View.VISIBLE);
		} else {
			holder.infoLayout.setVisibility(View.GONE);
		}
	}

	private void populateTodaysTimes(){
		DashBoardMainViewHolder holder = (DashBoardMainViewHolder) viewHolder;
		// Only the types present in the returned map are written; a type missing from it keeps its
		// previous text.
		Map<NamazType, Date> allNamazDayDates = namazTimeService.getAllNamazDayDates(new Date());
		Set<NamazType> keySet = allNamazDayDates.keySet();
		// Each of the six types gets its time written.
		for (NamazType namazType : keySet) {
			switch (namazType) {
				case SABAH:
						holder.sabahTimeText.setText(DateUtil.getFormattedTime(getContext(), allNamazDayDates.get(namazType)));
						break;
				case GUNES:
						holder.gunesTimeText.setText(DateUtil.getFormattedTime(getContext(), allNamazDayDates.get(namazType)));
						break;
				case OGLE:
						holder.ogleTimeText.setText(DateUtil.getFormattedTime(getContext(), allNamazDayDates.get(namazType)));
						break;
				case IKINDI :
						holder.ikindiTimeText.setText(DateUtil.getFormattedTime(getContext(), allNamazDayDates.get(namazType)));
						break;
				case AKSAM :
						holder.aksamTimeText.setText(DateUtil.getFormattedTime(getContext(), allNamazDayDates.get(namazType)));
						break;
				case YATSI :
						holder.yatsiTimeText.setText(DateUtil.getFormattedTime(getContext(), allNamazDayDates.get(namazType)));
						break;
			}
		}
	}
	
	private void highlightCurrentNamaz(NamazType namazType){
		DashBoardMainViewHolder holder = (DashBoardMainViewHolder) viewHolder;
		// Resetting first ensures at most one row stays coloured when the current namaz changes
		// between redraws.
		resetTodaysTimesHighligths(holder);
		
		Map<NamazType, Date> allNamazDayDates = namazTimeService.getAllNamazDayDates(new Date());
		
		// When the current namaz is SABAH but the GUNES time has passed, the GUNES row is coloured
		// instead; for example with sabah 05:00, gunes 06:30 and now 07:00, GUNES is highlighted.
		// A type with no case here leaves every row in the default colour.
		switch (currentNamaz.getNamazType()) {
			case SABAH:
					if(allNamazDayDates.get(NamazType.GUNES).getTime() < new Date().getTime()){
						holder.gunesTimeText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
						holder.gunesHeaderText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
					} else {
						holder.sabahTimeText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
						holder.sabahHeaderText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
					}
					break;
			case OGLE:
					holder.ogleTimeText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
					holder.ogleHeaderText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
					break;
			case IKINDI :
					holder.ikindiTimeText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
					holder.ikindiHeaderText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
					break;
			case AKSAM :
					holder.aksamTimeText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
					holder.aksamHeaderText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
					break;
			case YATSI :
					holder.yatsiTimeText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
					holder.yatsiHeaderText.setTextColor(getResources().getColor(R.color.dash_board_current_namaz_highlight));
					break;
		}
	}
	
	/**
	 * Sets all twelve header and time views of the six rows back to the default text colour.
	 */
	private void resetTodaysTimesHighligths(DashBoardMainViewHolder holder){
		holder.sabahTimeText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.sabahHeaderText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.gunesTimeText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.gunesHeaderText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.ogleTimeText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.ogleHeaderText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.ikindiTimeText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.ikindiHeaderText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.aksamTimeText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.aksamHeaderText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.yatsiTimeText.setTextColor(getResources().getColor(R.color.global_text_view_color));
		holder.yatsiHeaderText.setTextColor(getResources().getColor(R.color.global_text_view_color));
	}
	
	private void startNamazCountDownTimer(BaseNamaz currentNamaz){
		
		// Milliseconds from now until the current namaz expires; when expiry has already passed
		// this is zero or negative, and Android's CountDownTimer then calls onFinish as soon as it
		// starts.
		Long remainingTimeTOExpiry = (currentNamaz.getNamazExpirationDate().getTime()) - (new Date().getTime());
								
		// Undoes what a previous onFinish showed, so a new countdown hides the missed warning and
		// shows the timer again.
		namaz_missed_warning_text.setVisibility(View.GONE);
		dashboardNamazTimeExpirationHeaderText.setVisibility(View.VISIBLE);
		namazTimeExpirationTimerText.setVisibility(View.VISIBLE);
		
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		
		countDownTimer = new CountDownTimer(remainingTimeTOExpiry, 1000) {
			
			int swipeTimeCount = 0;
			@Override
			public void onTick(long millisUntilFinished) {
				// Example: 3,725,000 ms left gives 3725 s, shown as 01:02:05.
				long millis = millisUntilFinished / 1000;
		           String timeString = String.format("%02d:%02d:%02d", (millis / 3600), (millis % 3600) / 60, (millis % 60));
		        namazTimeExpirationTimerText.setText(timeString);
		        
				if(swipeWarningOn){
				    Boolean isFirstRun = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_APP_FIRST_RUN, false);
					// swipeTimeCount belongs to this timer instance, so the swipe hint toggles on
					// each of the first seven one-second ticks after every new countdown, then is
					// hidden.
					if(swipeTimeCount < 7){
						swipeTimeCount++;
						if(dashboardSwipeLayout.getVisibility() == View.VISIBLE){
							dashboardSwipeLayout.setVisibility(View.GONE);
						} else {
							dashboardSwipeLayout.setVisibility(View.VISIBLE);
						}
					} else if(dashboardSwipeLayout.getVisibility() == View.VISIBLE){
						dashboardSwipeLayout.setVisibility(View.GONE);
					}
					// The user guide view is shown on each tick while the first-run preference is
					// true; nothing in this method hides it again.
					if(isFirstRun){
						dashboardUserGuideLayout.setVisibility(View.VISIBLE);
					}
				}
			}
			@Override
			public void onFinish() {
				// At expiry the timer views give way to the missed warning until the idle timer's
				// redraw calls startNamazCountDownTimer again.
				namaz_missed_warning_text.setVisibility(View.VISIBLE);
				dashboardNamazTimeExpirationHeaderText.setVisibility(View.GONE);
				namazTimeExpirationTimerText.setVisibility(View.GONE);
				startIdleCountDownTimer();
			}
		}.start();
        
	}

	private void startIdleCountDownTimer() {
		// The null check means a later finish does not start a second idle timer while one runs;
		// the field is cleared when it finishes, so the next expiry starts a new one.
		if(idleCountDownTimer == null){
			// Waits five seconds with no work per tick, then clears its own reference and redraws,
			// which picks the new current namaz and starts its countdown.
			idleCountDownTimer = new CountDownTimer(5000, 1000) {
				
				@Override
				public void onTick(long millisUntilFinished) {

				}
				
				@Override
				public void onFinish() {
					idleCountDownTimer = null;
					displayItem(viewHolder);
				}
			}.start();
		}
	}
	
	/**
	 * The status's colour key tints the icon, name and info text; WAITING then resets the info
	 * text to its default colour, and a status matching no branch keeps the previous drawable.
	 */
	private void updateMainIcon(){
		DashBoardMainViewHolder holder = (DashBoardMainViewHolder) viewHolder;
		int colorKey = getResources().getColor(currentNamaz.getNamazDurum().getColorKey());
        holder.dashBoardNamazDurumImage.setColorFilter(colorKey);
        holder.dashboardNamazNameTextView.setTextColor(colorKey);
        holder.dashboardInfoTextView.setTextColor(colorKey);

		if(NamazDurum.WAITING.equals(currentNamaz.getNamazDurum())){
        	holder.dashBoardNamazDurumImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_namaz_waiting_white_48dp));
            holder.dashboardInfoTextView.setTextColor(getResources().getColor(R.color.color_dash_board_info_default));
		} else if(NamazDurum.ALL_DONE.equals(currentNamaz.getNamazDurum())){
        	holder.dashBoardNamazDurumImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_namaz_done_all_white_48dp));
        } else if(NamazDurum.FARZ_DONE.equals(currentNamaz.getNamazDurum())){
        	holder.dashBoardNamazDurumImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_farz_done_white_48dp));
        } else if(NamazDurum.MISSED.equals(currentNamaz.getNamazDurum())){
        	holder.dashBoardNamazDurumImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_namaz_missed_white_48dp));
        }
	}
	
	/**
	 * Toggles the current namaz: WAITING becomes ALL_DONE and clears the info text, while any
	 * other status, FARZ_DONE and MISSED included, goes back to WAITING with the default info
	 * text; the change is saved before the icon is redrawn.
	 */
	OnClickListener onIconClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (currentNamaz != null){
				DashBoardMainViewHolder holder = (DashBoardMainViewHolder) viewHolder;
				if (NamazDurum.WAITING.equals(currentNamaz.getNamazDurum())) {
					currentNamaz.setNamazDurum(NamazDurum.ALL_DONE);
					holder.dashboardInfoTextView.setText("");
				} else {
					currentNamaz.setNamazDurum(NamazDurum.WAITING);
					holder.dashboardInfoTextView.setText(getContext().getResources().getString(R.string.dash_board_main_view_info_default_text));
				}
				namazService.saveNamaz(currentNamaz);
				updateMainIcon();
			}
		}
	};
	
	OnClickListener onUserGuideIconClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Publishes the open-user-guide request through EventController with no event data.
			EventController.onEvent(ActivityEventType.OPEN_USER_GUIDE_REQ);
		}
	};

	@Override
	protected int getFrameLayoutId() {
		return R.id.dash_board_main_fl;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.dash_board_main_layout;
	}

	public Integer getScrollPositionX() {
		// The cast requires this card's context to be a DashBoardActivity, otherwise it throws
		// ClassCastException.
		DashBoardActivity dashBoardActivity = (DashBoardActivity) getContext();

		DashBoardUtil.getContainerHeight(dashBoardActivity, getScreenRatio(), getToolBarHeight());
		
		return 500;
	}

	/**
	 * Looks every card view up once from the item view; the fields are package-private so the card
	 * reads them directly while drawing.
	 */
	public static class DashBoardMainViewHolder  extends RecyclerView.ViewHolder{
		
		TextView dashboardInfoTextView;
		TextView dashboardNamazNameTextView;
		ImageView dashBoardNamazDurumImage;
		TextView dashboardNextNamazNameText;
		TextView dashboardNextboardNamazTimeText;
		TextView namazDayNameText;
		
		TextView sabahHeaderText;
		TextView sabahTimeText;
		
		TextView gunesHeaderText;
		TextView gunesTimeText;
		
		TextView ogleHeaderText;
		TextView ogleTimeText;
		
		TextView ikindiHeaderText;
		TextView ikindiTimeText;
		
		TextView aksamHeaderText;
		TextView aksamTimeText;
		
		TextView yatsiHeaderText;
		TextView yatsiTimeText;
		
		LinearLayout infoLayout;
		
		public DashBoardMainViewHolder(View itemView) {
			super(itemView);
			dashboardInfoTextView = (TextView) itemView.findViewById(R.id.dashboardInfoText);
			dashboardNamazNameTextView = (TextView) itemView.findViewById(R.id.dashboardNamazNameText);
			// The status icon is the view with id dashBoardDoneAllImage; updateMainIcon changes
			// its drawable and tint on every status.
			dashBoardNamazDurumImage = (ImageView) itemView.findViewById(R.id.dashBoardDoneAllImage);
			dashboardNextNamazNameText = (TextView) itemView.findViewById(R.id.dashboardNextNamazNameText);
			dashboardNextboardNamazTimeText = (TextView) itemView.findViewById(R.id.dashNextboardNamazTimeText);
			namazDayNameText = (TextView) itemView.findViewById(R.id.namazDayName);
			
			sabahHeaderText = (TextView) itemView.findViewById(R.id.sabahHeader);
			sabahTimeText = (TextView) itemView.findViewById(R.id.sabahTime);
			
			gunesHeaderText = (TextView) itemView.findViewById(R.id.gunesHeader);
			gunesTimeText = (TextView) itemView.findViewById(R.id.gunesTime);
			
			ogleHeaderText = (TextView) itemView.findViewById(R.id.ogleHeader);
			ogleTimeText = (TextView) itemView.findViewById(R.id.ogleTime);
			
			ikindiHeaderText = (TextView) itemView.findViewById(R.id.ikindiHeader);
			ikindiTimeText = (TextView) itemView.findViewById(R.id.ikindiTime);
			
			aksamHeaderText = (TextView) itemView.findViewById(R.id.aksamHeader);
			aksamTimeText = (TextView) itemView.findViewById(R.id.aksamTime);
			
			yatsiHeaderText = (TextView) itemView.findViewById(R.id.yatsiHeader);
			yatsiTimeText = (TextView) itemView.findViewById(R.id.yatsiTime);
			infoLayout = (LinearLayout) itemView.findViewById(R.id.infoLayout);
		}
	}

	@Override
	protected int getDefaultCardElevation() {
		return 0;
	}

	@Override
	protected int getAdUnitIDKey() {
		return R.id.dashBoardBannerMainAdviewTop;
	}

	@Override
	protected Double getScreenRatio() {
		// Full-screen ratio; getScrollPositionX also passes it to
		// DashBoardUtil.getContainerHeight.
		return DashBoardUtil.FULL_SCREEN;
	}

	@Override
	protected Boolean isAdOn() {
		// The top banner switch is read from shared preferences on every call, falling back to the
		// default constant when it was never saved.
		return SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DASHBOARD_TOP_BANNER_ON, Constants.DEFAULT_DASH_BOARD_TOP_BANNER_ON);
	}

}
