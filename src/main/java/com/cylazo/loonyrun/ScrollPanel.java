/*
 * Scrolls a list of items that the panel tracks itself, keeps two thumbs in step with the scroll,
 * and reports taps on items to an ItemSelectListener. It keeps two rectangles in one space:
 * content bounds, which grow to cover the items, and view bounds, which move opposite to every
 * scroll step. shiftContent applies a step to the items and the view, and updateThumbs derives
 * each thumb's length and place from the two rectangles. After each move, clampChild sets each
 * item's e flag and b factor from where it sits against the panel and its insets.
 */
package com.cylazo.loonyrun;

import java.util.ArrayList;

import org.andengine.input.a.b.c;

public class ScrollPanel extends org.andengine.c.d.e implements c,
		org.andengine.input.a.b.k {
	public ScrollPanel(float pX, float pY, float pWidth, float pHeight,
			ItemSelectListener itemListener, org.andengine.opengl.e.g vbo) {
		super(pX, pY, pWidth, pHeight, vbo);

		verticalThumb = new org.andengine.c.d.e(L(), 0,
				L() * 0.025f, O() * 0.05f,
				vbo);
		verticalThumb.a(0, 1.0f, 0, 0.5f);
		d(verticalThumb);
		
		horizontalThumb = new org.andengine.c.d.e(0, O(),
				L() * 0.05f, O() * 0.025f,
				vbo);
		horizontalThumb.a(0, 1.0f, 0, 0.5f);
		d(horizontalThumb);
		
		a(0, 0, 0, 0);

		this.itemListener = itemListener;

		// View and content bounds must be set before updateThumbs divides one extent by the other.
		// Both start equal to the panel rectangle, so visibleRatio is 1, both thumbs get e(false),
		// and both Full flags are set.
		updateViewBounds();
		setInsets(0, 0);
		updateContentBounds();
		updateThumbs();

	}

	final org.andengine.input.a.b.o scrollDetector = new org.andengine.input.a.b.o(this);
	final org.andengine.input.a.b.b_2 touchDetector = new org.andengine.input.a.b.b_2(this);

	@Override
	public void a(float pX, float pY) {
		// dx and dy are taken from J() and K() before super.a runs. Items, content bounds and view
		// bounds then all shift by that same step, so the view's offset within the content does
		// not change.
		final float dx = pX - J();
		final float dy = pY - K();
		super.a(pX, pY);

		for (int i = 0; i < children.size(); i++) {
			org.andengine.c.f.b_2 child = children.get(i);
			child.a(child.J() + dx,
					child.K() + dy);
			clampChild(child);
		}
		contentLeft += dx;
		contentRight += dx;
		contentBottom += dy;
		contentTop += dy;

		viewLeft += dx;
		viewRight += dx;
		viewBottom += dy;
		viewTop += dy;

		updateThumbs();
	}

	/**
	 * Shifts by the gap between viewLeft/viewBottom and J()/K(); shiftContent subtracts that gap
	 * from the view edges, so viewLeft ends equal to J() and viewBottom equal to K().
	 */
	public void recenter() {
		shiftContent(viewLeft - J(), viewBottom - K());
	}

	/**
	 * updateThumbs calls h on the vertical thumb and g on the horizontal one; this method uses the
	 * opposite pairing, so its values are not replaced there.
	 */
	public void setThumbSizes(float thumbHeight, float thumbWidth) {
		horizontalThumb.h(thumbHeight);
		verticalThumb.g(thumbWidth);
		
	}

	private boolean touchEnabled = true;

	public void setTouchEnabled(boolean touch) {
		touchEnabled = touch;
	}

	private boolean showHorizontalThumb = true;
	private boolean showVerticalThumb = true;

	public void setThumbsVisible(boolean hor, boolean ver) {
		showHorizontalThumb = hor;
		showVerticalThumb = ver;
		updateThumbs();
	}

	/**
	 * On each axis the content extent adds the margin on both sides, and the thumb length is the
	 * panel's extent times view over content, capped at the panel's extent; for example, O() 200
	 * with content 400 high and marginY 0 gives a length of 100.
	 */
	private void updateThumbs() {
		float top = 0;
		float left = 0;
		float size = 1f;

		// Vertical thumb
		float contentExtent = (contentTop - contentBottom) + marginY * 2;
		float viewExtent = viewTop - viewBottom;
		float visibleRatio = viewExtent / contentExtent;
		float length = O() * visibleRatio;
		if (length > O()) {
			length = O();
		}
		// Within the margined content, the thumb is placed by how far the view has travelled over
		// the scrollable span. With the numbers above and viewBottom 50 above the margined bottom,
		// pos is 50/200 = 0.25.
		if (viewBottom >= contentBottom - marginY
				&& viewTop <= contentTop + marginY) {
			if (visibleRatio >= 1) {
				verticalThumb.e(false);
				verticalFull = true;
				top = 0;
			} else {
				float maxScroll = contentExtent - viewExtent;
				float pos = (viewBottom - (contentBottom - marginY));
				if (maxScroll > 0) {
					pos /= maxScroll;
				} else {
					pos = 0;
				}

				top = (O() - verticalThumb.O())
						* (pos > 1 ? 1 : pos);

				verticalFull = false;
				verticalThumb.e(showVerticalThumb);
			}

		} else {
			// Content is scrolled past its bounds: shrink the thumb
			verticalFull = false;
			verticalThumb.e(showVerticalThumb);
			if (viewBottom < contentBottom - marginY) {
				// Overscroll shortens the thumb: size is 1 plus the overshoot measured in panel
				// extents. For example, an overshoot of 100 with O() 200 gives 1.5 and turns a
				// length of 100 into about 67, never below 0.1; top is 0 past the bottom and O()
				// minus the length past the top.
				size = (contentBottom - marginY - viewBottom) / O() + 1;
			} else {
				size = (viewTop - (contentTop + marginY)) / O() + 1;
			}
			length /= size;
			if (length < 0.1f) {
				length = 0.1f;
			}

			if (viewBottom < contentBottom - marginY) {
				top = 0;
			} else {
				top = O() - length;
			}
		}

		verticalThumb.h(length);
		verticalThumb.a(L(), top);

		// Horizontal thumb
		contentExtent = contentRight - contentLeft + marginX * 2;
		viewExtent = viewRight - viewLeft;
		visibleRatio = viewExtent / contentExtent;
		length = L() * visibleRatio;
		if (length > L()) {
			length = L();
		}

		if (viewLeft >= contentLeft - marginX
				&& viewRight <= contentRight + marginX) {
			if (visibleRatio >= 1) {
				horizontalThumb.e(false);
				horizontalFull = true;
			} else {
				float maxScroll = contentExtent - viewExtent;
				float pos = (viewLeft - (contentLeft - marginX));
				if (maxScroll > 0) {
					pos /= maxScroll;
				} else {
					pos = 0;
				}

				left = (L() - horizontalThumb.L())
						* (pos > 1 ? 1 : pos);
				horizontalFull = false;
				horizontalThumb.e(showHorizontalThumb);
			}

		} else {
			horizontalFull = false;
			horizontalThumb.e(showHorizontalThumb);
			if (viewLeft < contentLeft - marginX) {
				size = (contentLeft - marginX - viewLeft) / L() + 1;
			} else {
				size = (viewRight - (contentRight + marginX)) / L() + 1;
			}
			length /= size;
			if (length < 0.1f) {
				length = 0.1f;
			}
			if (viewLeft < contentLeft - marginX) {
				left = 0;
			} else {
				left = L() - length;
			}
		}

		horizontalThumb.g(length);
		horizontalThumb.a(left, O());

	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Every event goes to both detectors before the flags are checked, and the method always
		// returns true. touchEnabled gates only the thumb changes, so onScroll and selectChildAt
		// can still be reached while it is false.
		this.scrollDetector.b(pSceneTouchEvent);
		touchDetector.b(pSceneTouchEvent);
		if (pSceneTouchEvent.f() && touchEnabled) {
			if (!verticalFull) {
				verticalThumb.e(showVerticalThumb);
			}
			if (!horizontalFull) {
				horizontalThumb.e(showHorizontalThumb);
			}

		}
		if (pSceneTouchEvent.g() && touchEnabled) {
			verticalThumb.e(false);
			horizontalThumb.e(false);
		}

		return true;
	}

	/**
	 * Set by updateThumbs when the view covers the whole content on that axis; the touch handler
	 * then leaves that thumb's e value false.
	 */
	private boolean verticalFull = false;
	private boolean horizontalFull = false;

	private org.andengine.c.d.e verticalThumb;
	private org.andengine.c.d.e horizontalThumb;
	private boolean clampToBounds = true;
	private boolean hideOutsideChildren = true;
	private boolean clampChildren = true;

	public void setClampToBounds(boolean clampToBounds) {
		this.clampToBounds = clampToBounds;
	}

	private float insetX = 0;
	private float insetY = 0;

	/**
	 * Takes percentages with Y first; for example, L() 300 and percentX 10 give an insetX of 30.
	 * Items are clamped again right away, so the new band applies without a scroll.
	 */
	public void setInsets(float percentY, float percentX) {
		insetX = L() / 100 * percentX;
		insetY = O() / 100 * percentY;

		applyInsets();
	}

	private float marginX = 0;
	private float marginY = 0;

	/**
	 * onScroll lets the view go this far past the content on each side, and updateThumbs counts
	 * the margin twice in the content extent.
	 */
	public void setMargins(float percentY, float percentX) {
		marginX = L() / 100 * percentX;
		marginY = O() / 100 * percentY;

		updateThumbs();
	}

	public void setScrollAxes(boolean x, boolean y) {
		this.scrollX = x;
		this.scrollY = y;
	}

	public void setHideOutsideChildren(boolean hideOutsideChildren) {
		this.hideOutsideChildren = hideOutsideChildren;
	}

	public void setClampChildren(boolean clampChildren) {
		this.clampChildren = clampChildren;
	}

	private boolean scrollX = true;
	private boolean scrollY = true;
	/**
	 * Content and view bounds share one space, the panel rectangle before any scroll. Content
	 * bounds are never smaller than that rectangle, because every rebuild starts from it.
	 */
	private float contentLeft;
	private float contentRight;
	private float contentTop;
	private float contentBottom;

	private float viewLeft;
	private float viewRight;
	private float viewTop;
	private float viewBottom;

	private void updateContentBounds() {
		contentLeft = J() - L() / 2;
		contentBottom = K() - O() / 2;
		contentRight = J() + L() / 2;
		contentTop = K() + O() / 2;
	}

	private void updateViewBounds() {
		viewLeft = J() - L() / 2;
		viewBottom = K() - O() / 2;
		viewRight = J() + L() / 2;
		viewTop = K() + O() / 2;
	}
	
	private final ArrayList<org.andengine.c.f.b_2> children = new ArrayList<org.andengine.c.f.b_2>();

	public void clearChildren() {
		children.clear();
		updateContentBounds();
		updateViewBounds();
		updateThumbs();
	}

	/**
	 * Only widens the content bounds, to the item's current edges; an item lying inside the
	 * current content bounds leaves them unchanged.
	 */
	public void addChild(org.andengine.c.f.b_2 child) {
		children.add(child);
		clampChild(child);
		if (child.J() - child.L() / 2 < contentLeft) {
			contentLeft = child.J() - child.L() / 2;
		}
		if (child.J() + child.L() / 2 > contentRight) {
			contentRight = child.J() + child.L() / 2;
		}
		if (child.K() - child.O() / 2 < contentBottom) {
			contentBottom = child.K() - child.O() / 2;
		}
		if (child.K() + child.O() / 2 > contentTop) {
			contentTop = child.K() + child.O() / 2;
		}
		updateThumbs();

	}
	
	public void removeChild(org.andengine.c.f.b_2 child){
		if(children.contains(child)){
			children.remove(child);
			recomputeContentBounds();
			updateThumbs();
		}
	}

	private void recomputeContentBounds() {
		updateContentBounds();
		// Items stand moved by the scroll; adding the view's offset gives their place in the content.
		float offsetX = viewLeft - (J() - L() / 2);
		float offsetY = viewBottom - (K() - O() / 2);
		// For example, after a step of +20, an item first at 100 stands at 120 while viewLeft lies
		// 20 below the panel's left, so the offset is -20 and the item counts at 100.
		for(int i = 0; i < children.size(); i++){
			org.andengine.c.f.b_2 child = children.get(i);
			if (child.J() + offsetX - child.L() / 2 < contentLeft) {
				contentLeft = child.J() + offsetX - child.L() / 2;
			}
			if (child.J() + offsetX + child.L() / 2 > contentRight) {
				contentRight = child.J() + offsetX + child.L() / 2;
			}
			if (child.K() + offsetY - child.O() / 2 < contentBottom) {
				contentBottom = child.K() + offsetY - child.O() / 2;
			}
			if (child.K() + offsetY + child.O() / 2 > contentTop) {
				contentTop = child.K() + offsetY + child.O() / 2;
			}
		}
		
	}

	/**
	 * shiftContent subtracts these offsets from the view edges, so viewLeft and viewBottom end at
	 * 0 while the items move by the old values.
	 */
	public void refresh(float x, float y) {
		shiftContent(viewLeft, viewBottom);
		updateThumbs();
	}

	private void shiftContent(float dx, float dy) {

		for (int i = 0; i < children.size(); i++) {
			org.andengine.c.f.b_2 child = children.get(i);
			child.a(child.J() + dx,
					child.K() + dy);
			clampChild(child);
		}
		viewLeft -= dx;
		viewBottom -= dy;
		viewRight -= dx;
		viewTop -= dy;
		updateThumbs();
		
	}

	private void applyInsets() {
		for (int i = 0; i < children.size(); i++) {
			org.andengine.c.f.b_2 child = children.get(i);
			clampChild(child);
		}
	}

	// Hides children outside the panel and fades those reaching into the inset border
	private void clampChild(org.andengine.c.f.b_2 child) {
		float newScale = 1;
		float minX = (J() - L() / 2) + insetX;
		float minY = (K() - O() / 2) + insetY;

		float maxX = (J() + L() / 2) - insetX;
		float maxY = (K() + O() / 2) - insetY;

		// Items' J() and K() are compared directly with the panel's own, so they must be in the
		// same space. An item reaching past any panel edge gets e(false) and b(0), each only while
		// its flag is set.
		if (child.J() - child.L() / 2 < (J() - L() / 2)
				|| child.J() + child.L() / 2 > (J() + L() / 2)
				|| child.K() - child.O() / 2 < (K() - O() / 2)
				|| child.K() + child.O() / 2 > (K() + O() / 2)) {

			if (clampChildren) {
				newScale = 0;
			}
			if (hideOutsideChildren) {
				child.e(false);
			}
		} else {
			if (hideOutsideChildren) {
				child.e(true);
			}
			// For each edge inside the inset band, the factor is 1 minus the depth over the inset,
			// and the smallest one wins; for example, insetX 30 with a left edge 10 into the band
			// gives about 0.67. With an inset of 0 the band edge is the panel edge, so these tests
			// cannot fire.
			if (child.J() - child.L() / 2 < minX) {
				newScale = 1 - (minX - (child.J() - child.L() / 2)) / (minX - (J() - L() / 2));

				if (!(newScale < 1)) {
					newScale = 1;
				}
			}

			if (child.J() + child.L() / 2 > maxX) {
				float test = 1 - ((maxX - (child.J() + child.L() / 2)) / (maxX - (J() + L() / 2)));

				if (test < newScale) {
					newScale = test;
				}
			}

			if (child.K() - child.O() / 2 < minY) {
				float test = 1 - (minY - (child.K() - child.O() / 2))
						/ (minY - (K() - O() / 2));
				if (test < newScale) {
					newScale = test;
				}
			}

			if (child.K() + child.O() / 2 > maxY) {
				float test = 1 - (maxY - (child.K() + child.O() / 2))
						/ (maxY - (K() + O() / 2));
				if (test < newScale) {
					newScale = test;
				}
			}
		}
		if (clampChildren) {
			child.b(newScale);
		}

	}

	@Override
	public void a(org.andengine.input.a.b.b_2 pTouchDetector,
			int pPointerID, float pX, float pY) {
		org.andengine.input.a.a_2 e = new org.andengine.input.a.a_2();
		e.a(pX, pY);
		this.selectChildAt(touchDetector, e);

	}

	@Override
	public void a(org.andengine.input.a.b.j pScollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {

	}

	public void onScroll(org.andengine.input.a.b.j pScollDetector,
			org.andengine.input.a.a_2 pTouchEvent, float x, float y) {

		// Locked axes are zeroed first. With clamping on, a step that would carry a view edge past
		// the margined content is dropped whole on that axis rather than cut to the edge; for
		// example, viewLeft 5 inside the limit with an x of 8 gives x = 0.
		if (!scrollX) {
			x = 0;
		}
		if (!scrollY) {
			y = 0;
		}
		if (clampToBounds) {

			if (x > 0 && viewLeft - x < contentLeft - marginX) {
				x = 0;
			}

			if (x < 0 && viewRight - x > contentRight + marginX) {
				x = 0;
			}
			if (y > 0 && viewBottom - y < contentBottom - marginY) {
				y = 0;
			}
			if (y < 0 && viewTop - y > contentTop + marginY) {
				y = 0;
			}

		}
		shiftContent(x, y);
	}

	/**
	 * Items are tried in insertion order, and only the first whose f(x, y) is true is reported.
	 */
	public void selectChildAt(org.andengine.input.a.b.b_2 detector, org.andengine.input.a.a_2 e) {
		for (int i = 0; i < children.size(); i++) {
			org.andengine.c.f.b_2 child = children.get(i);
			if (child.f(e.b(), e.c())) {
				itemListener.onItemSelected(child);
				break;
			}
		}
	}

	@Override
	public void c(org.andengine.input.a.b.j pScollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {

	}

	@Override
	public void b(org.andengine.input.a.b.j pScollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {
		// Each distance is negated and halved, so a pDistanceX of 10 becomes a step of -5.
		onScroll(pScollDetector, null, -pDistanceX / 2, -pDistanceY / 2);

	}

	private ItemSelectListener itemListener;
}
