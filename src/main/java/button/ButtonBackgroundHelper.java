package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import j.b_2;

import s0.z_2;

import u8.f_2;
import u8.i_2;
import u8.m_2;

public class ButtonBackgroundHelper {
	public int insetLeft;
	public int insetRight;
	public int insetTop;
	public int insetBottom;
	public int cornerRadius;
	public int strokeWidth;
	public i_2 shapeModel;
	public PorterDuff.Mode tintMode;
	public ColorStateList backgroundTint;
	public ColorStateList strokeColor;
	public ColorStateList rippleColor;
	public Drawable maskDrawable;
	public boolean isCheckable;
	public LayerDrawable backgroundLayers;
	public final MaterialButton button;
	public boolean useSurfaceColor = false;
	public boolean skipLayout = false;
	public boolean isInitialized = false;

	public ButtonBackgroundHelper(MaterialButton button, i_2 shapeModel) {
		this.button = button;
		this.shapeModel = shapeModel;
	}

	public void updateShape(i_2 s) {
		shapeModel = s;
		// On API 23 and later, or when layout is skipped, the new shape goes into the existing
		// layers in place. On API 22 and lower the whole background is rebuilt instead.
		if (!isLegacyApi || skipLayout) {
			if (getBackgroundLayer() != null) {
				f_2 background = getBackgroundLayer();
				// The layer's state takes the new shape, and invalidation makes it redraw.
				background.a.a = s;
				background.invalidateSelf();
			}
			if (getAltLayer() != null) {
				f_2 altBackground = getAltLayer();
				altBackground.a.a = s;
				altBackground.invalidateSelf();
			}
			if (getShapeDrawable() != null) {
				m_2 shape = getShapeDrawable();
				shape.setShapeAppearanceModel(s);
			}
		} else {
			// Keep the button's padding while the background is rebuilt
			final MaterialButton materialButton;
			materialButton = this.button;
			int n = z_2.e_2.f((View)materialButton);
			int n2 = this.button.getPaddingTop();
			int n3 = z_2.e_2.e(this.button);
			int n4 = this.button.getPaddingBottom();
			this.updateBackground();
			z_2.e_2.k(this.button, n, n2, n3, n4);
		}
	}

	public static final boolean isRippleSupported;
	public static final boolean isLegacyApi;

	public final void updateInsets(int top, int bottom) {
		MaterialButton materialButton = button;
		int n = z_2.e_2.f((View)materialButton);
		int n2 = this.button.getPaddingTop();
		int n3 = z_2.e_2.e(this.button);
		int n4 = this.button.getPaddingBottom();
		// The old insets are captured before they are overwritten, because the padding shift below
		// needs them.
		final int insetTop = this.insetTop;
		final int insetBottom = this.insetBottom;
		this.insetBottom = bottom;
		this.insetTop = top;
		// skipLayout suppresses the rebuild, but the padding is still shifted.
		if (!skipLayout) {
			this.updateBackground();
		}
		// Top and bottom padding move by the change in inset. For example, an old top inset of 4
		// and a new one of 10 turn top padding 8 into 14.
		z_2.e_2.k((View)this.button, n, n2 + top - insetTop, n3, n4 + bottom - insetBottom);
	}

	public final void updateBackground() {
		final f_2 background = new f_2(shapeModel);
		background.o(this.button.getContext());
		l0.a_2.b_2.h(background, this.backgroundTint);
		final PorterDuff.Mode tintMode = this.tintMode;
		if (tintMode != null) {
			l0.a_2.b_2.i(background, tintMode);
		}
		background.t(this.strokeWidth, this.strokeColor);
		final f_2 surface = new f_2(this.shapeModel);
		// The surface layer is tinted with 0.
		surface.setTint(0);
		final int strokeWidth = this.strokeWidth;
		// The second value is colorSurface only when useSurfaceColor is set, and 0 otherwise.
		int backgroundColor = this.useSurfaceColor ? b_2.e((View)this.button, R.attr.colorSurface) : 0;
		surface.s(strokeWidth, backgroundColor);
		Drawable drawable;
		if (isRippleSupported) {
			this.maskDrawable = new f_2(this.shapeModel);
			l0.a_2.b_2.g(this.maskDrawable, -1);
			// Layout: the ripple wraps an inset pair [surface, background], with the mask as
			// ripple mask. getLayer and getShapeDrawable depend on this order.
			final RippleDrawable rippleDrawable = new RippleDrawable(s8.b_2.a(this.rippleColor), (Drawable)new InsetDrawable((Drawable)new LayerDrawable(new Drawable[] { (Drawable)surface, (Drawable)background }), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
			drawable = rippleDrawable;
			this.backgroundLayers = rippleDrawable;
		}
		else {
			this.maskDrawable = new s8.a_2(this.shapeModel);
			l0.a_2.b_2.h(this.maskDrawable, s8.b_2.a(this.rippleColor));
			// Without ripple, the mask is the third layer, which getShapeDrawable reads at index
			// 2.
			this.backgroundLayers = new LayerDrawable(new Drawable[] { (Drawable)surface, (Drawable)background, this.maskDrawable });
			drawable = new InsetDrawable(this.backgroundLayers, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
		}
		this.button.setInternalBackground(drawable);
		// The elevation is applied to the freshly built background layer, not the old one.
		final f_2 backgroundLayer = this.getBackgroundLayer();
		if (backgroundLayer != null) {
			backgroundLayer.p(this.elevation);
		}
	}

	/**
	 * Returns the mask layer: index 1 of the two-layer RippleDrawable, or index 2 of the
	 * three-layer stack. Returns null before updateBackground has built any layers.
	 */
	public m_2 getShapeDrawable() {
		LayerDrawable layers = this.backgroundLayers;
		if (layers != null && layers.getNumberOfLayers() > 1) {
			return (m_2) (this.backgroundLayers.getNumberOfLayers() > 2 ? this.backgroundLayers.getDrawable(2) : this.backgroundLayers.getDrawable(1));
		}
		return null;
	}

	public f_2 getBackgroundLayer() {
		return getLayer(false);
	}

	/**
	 * b selects the surface layer (index 0), otherwise the tinted background (index 1). With
	 * ripple, the pair is first unwrapped from the InsetDrawable at ripple layer 0.
	 */
	public final f_2 getLayer(final boolean b) {
		LayerDrawable instance = this.backgroundLayers;
		if (instance == null || instance.getNumberOfLayers() <= 0) {
			return null;
		}
		if (isRippleSupported) {
			instance = (LayerDrawable)((InsetDrawable)this.backgroundLayers.getDrawable(0)).getDrawable();
		}
		f_2 layer;
		if (b) {
			layer = (f_2)instance.getDrawable(0);
		}
		else {
			layer = (f_2)instance.getDrawable(1);
		}
		return layer;
	}

	public final f_2 getAltLayer() {
		return this.getLayer(true);
	}

	static {
		int sdk = Build.VERSION.SDK_INT;
		// The ripple layout is used on every API level. isLegacyApi only decides how updateShape
		// applies a new shape.
		isRippleSupported = true;
		isLegacyApi = sdk <= 22;
	}

	public int elevation;

	/**
	 * Restrokes existing layers in place. The surface layer is updated only when the background
	 * layer also exists.
	 */
	public final void updateTintAndStroke() {
		final f_2 background = getBackgroundLayer();
		final f_2 background2 = getAltLayer();
		if (background != null) {
			background.t(this.strokeWidth, this.strokeColor);
			if (background2 != null) {
				final int strokeWidth = this.strokeWidth;
				int backgroundColor;
				if (this.useSurfaceColor) {
					backgroundColor = b_2.e((View)this.button, R.attr.colorSurface);
				}
				else {
					backgroundColor = 0;
				}
				background2.s(strokeWidth, backgroundColor);
			}
		}
	}
}
