/*
 * Runs as a foreground service that shows a calculator panel in an overlay window the user can
 * drag around. Each start command removes any panel already showing, builds a new one through
 * PanelController, adds it centred at 61.8% of the screen size and posts a PanelReadyEvent. A
 * touch listener moves the window with one finger, and on release a DragAnimator eases it back so
 * part of it stays on screen. A ShowWindowEvent, a null restart intent or task removal stops the
 * service.
 */
package com.brivevel.calculator.floating;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brivevel.calculator.ad.SplashActivity;
import com.laughland.android.calculator.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.PanelController;
import unnamed.PanelReadyEvent;
import unnamed.ShowWindowEvent;

public class FloatingService extends Service
	implements View.OnClickListener {

	public final String screenHeightKey = "ScreenHeight";
	public final String screenWidthKey = "ScreenWidth";
	public final String displayViewKey = "DisplayView";

	public PanelController panel;
	public View panelView;
	public WindowManager.LayoutParams layoutParams;
	public WindowManager windowManager;

	public int maxX = 0;
	public int maxY = 0;
	public int panelWidth = 0;
	public int panelHeight = 0;
	public int yOffset;

	/**
	 * Set when a finger lifts while another stays down. While it is set, moves are ignored until
	 * ACTION_UP clears it.
	 */
	public boolean dragging;
	public boolean animating = false;
	/**
	 * touchX and touchY hold the grab point inside the view, where 0,0 means none is recorded.
	 * downRawX and downRawY hold the finger's latest screen position.
	 */
	public float touchX, touchY;
	public float downRawX, downRawY;

	public ObjectAnimator animator;

	/**
	 * Kept so that stopSelf(startId) stops the service only if no later start command has arrived.
	 */
	public int startId = -1;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_switch_window) {
			openMainActivity();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// A foreground notification needs a non-zero id, a small icon and, from Android 8 on, a
		// channel; the compat classes skip the channel before that.
		String channelId = "floating";
		NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
				channelId, NotificationManagerCompat.IMPORTANCE_LOW).setName(getString(R.string.floating_calculator)).build());
		super.startForeground(1, new NotificationCompat.Builder(this, channelId)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(getString(R.string.floating_calculator)).build());
		EventBus.getDefault()
				.register(this);
	}

	@Override
	public void onDestroy() {
		removePanel();
		stopForeground(true);
		super.onDestroy();
		if (null != panel) {
			panel.destroy();
		}
		EventBus.getDefault()
				.unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShowFloatingWindow(ShowWindowEvent e) {
		super.stopSelf(startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.startId = startId;
		if (null == intent) {
			// A null intent comes when the system restarts the service after killing it, because
			// the default result below is START_STICKY. The service then stops instead of
			// rebuilding the panel.
			super.stopSelf(startId);
			return START_NOT_STICKY;
		}

		// A second start replaces the panel, so the one showing is taken down first.
		removePanel();
		if (null != panel) {
			panel.destroy();
		}
		initPanel();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		super.stopSelf();
	}

	public final void addPanelView(int width, int height)
	{
		layoutParams = new WindowManager.LayoutParams();
		// FLAG_NOT_FOCUSABLE leaves key input to the app underneath. LAYOUT_NO_LIMITS lets the
		// window sit partly off screen, where the snapping on release expects it can be.
		layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// With CENTER gravity, x and y of 0 place the panel in the middle. updatePosition switches
		// to top-left gravity, which makes x and y screen offsets.
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.type = AppUtils.getOverlayWindowType();
		layoutParams.width = width;
		layoutParams.height = height;
		layoutParams.format = PixelFormat.RGBA_8888;
		// If adding the window throws, for example without overlay permission, the error is
		// swallowed and no panel appears.
		try {
			windowManager.addView(panelView, layoutParams);
		} catch (Throwable throwable) {
		}
	}

	public void initPanel()
	{
		windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
		Resources resources = this.getResources();
		yOffset = 0;
		panelWidth = resources.getDimensionPixelSize(R.dimen.dimen_45dp);
		panelHeight = resources.getDimensionPixelSize(R.dimen.dimen_45dp);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displaymetrics);
		int widthPixels = displaymetrics.widthPixels;
		// Example: on a 1080 by 2340 screen with 45dp equal to 135 pixels, maxX is 945 and maxY is
		// 2340 - 270 = 2070. The panel is then added at 667 by 1446 pixels.
		maxX = widthPixels - this.panelWidth;
		int heightPixels = displaymetrics.heightPixels;
		maxY = heightPixels - (this.panelHeight + this.panelWidth);
		panel = new PanelController(this, R.layout.layout_floating_panel, null);
		panelView = panel.view;
		panelView.setOnTouchListener(new FloatingService.TouchListener());
		panelView.findViewById(R.id.iv_switch_window).setOnClickListener(this);
		addPanelView((int) (widthPixels * 0.618F), (int) (heightPixels * 0.618F));
		EventBus.getDefault().post(new PanelReadyEvent());
	}

	public void removePanel()
	{
		if (null != panelView && null != panelView.getParent() && null != windowManager) {
			windowManager.removeView(panelView);
		}
		if (null != layoutParams) {
			layoutParams.x = 0;
			layoutParams.y = 0;
		}
	}

	public void openMainActivity()
	{
		// The panel is closed before the splash screen opens. NEW_TASK is required to start an
		// activity from a service, and CLEAR_TOP removes activities above an existing
		// SplashActivity.
		panel.close();
		Intent intent = new Intent(this.getApplicationContext(), SplashActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		super.startActivity(intent);
	}

	public void updatePosition() {
		// Subtracting the grab point keeps the same spot of the panel under the finger. Grabbed at
		// 50,30 with the finger at 400,600, the window's top-left moves to 350,570.
		layoutParams.x = (int)(downRawX - touchX);
		layoutParams.y = (int)(downRawY - touchY);
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		if (null != panelView && null != panelView.getParent() && null != windowManager) {
			windowManager.updateViewLayout(panelView, layoutParams);
		}
	}

	public class TouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			downRawX = event.getRawX();
			downRawY = event.getRawY();
			switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					touchX = event.getX();
					touchY = event.getY() + yOffset;
					break;
				case MotionEvent.ACTION_POINTER_2_UP:
				case MotionEvent.ACTION_POINTER_UP:
					dragging = true;
					break;
				case MotionEvent.ACTION_UP:
					if(dragging){
						dragging = false;
					}
					FloatingService.DragAnimator dragAnimator = new FloatingService.DragAnimator();
					int newY = layoutParams.y;
					// Keeps at least panelWidth pixels visible on the left. With width 667 and
					// panelWidth 135, a window dropped at x -600 shows only 67 pixels, so newX
					// becomes 135 - 667 = -532. The right, top and bottom edges are clamped the
					// same way against maxX, panelHeight and maxY.
					int newX = layoutParams.x + layoutParams.width < panelWidth ? panelWidth - layoutParams.width : layoutParams.x;
					boolean needAnimation = false;
					if (newX != layoutParams.x)
						needAnimation = true;
					if (layoutParams.x > maxX) {
						newX = maxX;
						needAnimation = true;
					}
					if (layoutParams.y + layoutParams.height < panelHeight) {
						newY = panelHeight - layoutParams.height;
						needAnimation = true;
					}
					if (layoutParams.y > maxY) {
						newY = maxY;
						needAnimation = true;
					}
					if(needAnimation){
						animator = dragAnimator.animateTo(layoutParams.x, layoutParams.y, newX, newY, layoutParams.width, layoutParams.width, layoutParams.height, layoutParams.height);
						animator.start();
					}
					// Clearing the grab point makes the next ACTION_MOVE record a fresh one if no
					// ACTION_DOWN comes first.
					touchX = 0.0F;
					touchY = 0.0F;
					break;
				case MotionEvent.ACTION_MOVE:
					if(touchX == 0.0F && touchY == 0.0F){
						touchX = event.getX();
						touchY = event.getY() + yOffset;
					}
					if(event.getPointerCount() == 1 && !dragging){
						updatePosition();
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					touchX = 0.0F;
					touchY = 0.0F;
					break;
			}
			return false;
		}
	}

	public class DragAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

		public ObjectAnimator animator;
		public FloatingService.DragAnimator.ShapeHolder shape;
		public final Interpolator interpolator = new Interpolator() {
			@Override
			public float getInterpolation(float input) {
				// A cubic ease-out, (t - 1)^3 + 1, moves fast and slows at the end. At half of the
				// 300 ms duration the window has covered 87.5% of the distance.
				--input;
				return input * input * input + 1.0F;
			}
		};

		public ObjectAnimator animateTo(int fromX, int fromY, int toX, int toY, int fromWidth, int toWidth, int fromHeight, int toHeight) {
			shape = new FloatingService.DragAnimator.ShapeHolder();
			shape.setX(fromX);
			shape.setY(fromY);
			// ObjectAnimator sets each named property through ShapeHolder's matching setter, so
			// the names x, y, width and height must match setX, setY, setWidth and setHeight.
			animator = ObjectAnimator.ofPropertyValuesHolder(shape, new PropertyValuesHolder[]
					{PropertyValuesHolder.ofFloat("x", fromX, toX),
							PropertyValuesHolder.ofFloat("y", fromY, toY),
							PropertyValuesHolder.ofFloat("width", fromWidth, toWidth),
							PropertyValuesHolder.ofFloat("height", fromHeight, toHeight)});
			animator.setInterpolator(interpolator);
			animator.setDuration(300L);
			animator.setRepeatCount(0);
			animator.addUpdateListener(this);
			animator.addListener(this);
			return animator;
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			animator = null;
			shape = null;
			animating = false;
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}

		@Override
		public void onAnimationStart(Animator animation) {
			animating = true;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			// Copies the animated position into the window layout on every frame, moving the
			// window only while its view is still attached.
			if ((null != windowManager) && (null != layoutParams)) {
				layoutParams.x = (int)shape.getX();
				layoutParams.y = (int)shape.getY();
				if (null != panelView && null != panelView.getParent() && null != windowManager) {
					windowManager.updateViewLayout(panelView, layoutParams);
				}
			}
		}

		public class ShapeHolder {
			public float x = 0.0F;
			public float y = 0.0F;
			public float width = 0.0F;
			public float height = 0.0F;

			public float getX() {
				return x;
			}

			public void setX(float x) {
				this.x = x;
			}
			public float getY() {
				return y;
			}

			public void setY(float y) {
				this.y = y;
			}
			public void setWidth(float width) {
				this.width = width;
			}
			public void setHeight(float height) {
				this.height = height;
			}
		}
	}
}
