/*
 * Builds the outline of an arrow connector from a source component to a target component, both
 * inside the container given to createView. createView takes edge and centre values from
 * ComponentBounds for each component and picks a geometry from the style flags and their relative
 * positions. It then calls elbow, route, hook, loop or bend, each of which returns a closed
 * GeneralPath ending in an arrowhead at its destination point. Some branches mirror the path with
 * an AffineTransform, so one drawing routine serves several directions.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

public final class ConnectionShapeFactory implements ViewFactory6 {
    private final JComponent source;
    private final JComponent target;
    private final ConnectorStyle style;

    public ConnectionShapeFactory(JComponent source, JComponent target, ConnectorStyle style) {
		this.source = source;
		this.target = target;
		this.style = style;
    }


	/**
	 * Returns null unless o contains both components. The tests run in this order: bent style,
	 * CENTER routing, target more than 10 px right of the source, target more than 10 px left,
	 * right-side routing, and last a hook on the left.
	 */
	public final StyledShape createView(JComponent o) {
		if (!(o.isAncestorOf(source) && o.isAncestorOf(target)))
			return null;

		Shape s;
		ComponentBounds srcRect = new ComponentBounds(o, source), dstRect = new ComponentBounds(o, target);
		if (style.isBent()) {
			if (srcRect.centerX > dstRect.centerX) {
				s = bend(srcRect.centerX, srcRect.bottom + style.margin, dstRect.right + style.margin, dstRect.centerY);
			} else {
				s = bend(dstRect.left - style.margin, srcRect.bottom + style.margin, srcRect.centerX, dstRect.centerY);
				// Mapping x to tx − x swaps the two end x values. With src.centerX 100 and
				// dst.left − margin 300, tx is 400, so 300 maps to 100 and 100 maps to 300, which
				// puts the arrow at the target's left margin.
				s = ((GeneralPath) s).createTransformedShape(new AffineTransform(-1, 0, 0, 1, srcRect.centerX + dstRect.left - style.margin, 0));
			}
		} else if (style.getRouteSide() == RouteSide.CENTER) {
			int deltaX = Math.abs(srcRect.centerX - dstRect.centerX);
			// When the source is above the target and the centres are within 10 px, loop drops
			// onto the target's top edge. Otherwise a source above and left of the target loops
			// from its right edge.
			if (srcRect.centerY < dstRect.centerY && deltaX < 10) {
				s = loop(srcRect.centerX, srcRect.centerY, dstRect.centerX, dstRect.top);
			} else if (srcRect.centerY < dstRect.centerY && srcRect.centerX < dstRect.centerX) {
				s = loop(srcRect.right, srcRect.centerY, dstRect.centerX, dstRect.top);
			} else {
				s = route(srcRect.right + style.margin, srcRect.centerY, dstRect.right + dstRect.width / 2, dstRect.centerY);
			}
		} else if (srcRect.right < dstRect.left - 10) {
			if (style.isHorizontal()) {
				s = elbow(srcRect.right + style.margin, srcRect.centerY, dstRect.left - style.margin, srcRect.centerY);
			} else {
				s = elbow(srcRect.right + style.margin, srcRect.centerY, dstRect.left - style.margin, dstRect.centerY);
			}
		} else if (dstRect.right < srcRect.left - 10) {
			if (style.isHorizontal()) {
				s = elbow(srcRect.left - style.margin, srcRect.centerY, dstRect.right + style.margin, srcRect.centerY);
			} else {
				s = elbow(srcRect.left - style.margin, srcRect.centerY, dstRect.right + style.margin, dstRect.centerY);
			}
		} else if (style.getRouteSide() == RouteSide.RIGHT || (style.getRouteSide() == RouteSide.AUTO && srcRect.left < o.getWidth() - srcRect.right)) {
			s = route(srcRect.right + style.margin, srcRect.centerY, dstRect.right + style.margin, dstRect.centerY);
		} else if (dstRect.centerY > srcRect.centerY) {
			s = hook(srcRect.left - style.margin, srcRect.centerY, dstRect.left - style.margin, dstRect.centerY);
			// hook bulges toward +x on a downward run, so mirroring about the midpoint of the two
			// left attachment x values turns the bulge leftward. With equal left edges, both ends
			// stay in place.
			s = ((GeneralPath) s).createTransformedShape(new AffineTransform(-1, 0, 0, 1, srcRect.left - style.margin + dstRect.left - style.margin, 0));
		} else {
			s = hook(dstRect.left - style.margin, dstRect.centerY, srcRect.left - style.margin, srcRect.centerY);
			// With the target above the source, the hook is drawn from target to source and then
			// flipped in both axes about the midpoint of the ends, which puts the arrowhead back
			// on the target.
			s = ((GeneralPath) s).createTransformedShape(new AffineTransform(-1, 0, 0, -1, srcRect.left - style.margin + dstRect.left - style.margin, srcRect.centerY + dstRect.centerY));
		}

		return new StyledShape(s, new BasicStroke(2f), style.getColor(), o.getBackground());
	}
	
	public final int getPosition() {
		return style.getPosition();
	}
	
	/**
	 * Control points cx, half the horizontal run, out from each end shape an S, so a run from 100
	 * to 200 gives cx = 50. horizOffset and horizInset take the run's sign so the head and start
	 * inset face the right way. A double line shifts the edges by 1 px.
	 */
	private Shape elbow(float sourceX, float sourceY, float destX, float destY) {
		float cx = (destX - sourceX) / 2f;
		float horizOffset = sourceX < destX ? style.arrowLength : -style.arrowLength;
		float horizInset = sourceX < destX ? style.startInset : -style.startInset;
		int doubleLine = 0;
		int outsideOffset = 0;
		if (style.isDoubleLine()) {
			doubleLine = 1;
			outsideOffset = 1;
			if (sourceY > destY) {
				outsideOffset = -outsideOffset;
			}
		}

		float vertInset = style.halfWidth;
		GeneralPath s = new GeneralPath();
		s.moveTo(sourceX + horizInset - outsideOffset, sourceY - vertInset - doubleLine);
		s.curveTo(sourceX + horizInset + cx + outsideOffset, sourceY - vertInset - doubleLine, 
				  destX - cx - horizOffset + outsideOffset, destY - vertInset - doubleLine, 
				  destX - horizOffset + outsideOffset, destY - doubleLine);
		s.lineTo(destX - horizOffset - outsideOffset, destY - style.arrowHalfWidth + doubleLine);
		// Without arrowTip the head is cut flat at its base.
		if (style.arrowTip) s.lineTo(destX, destY);
		s.lineTo(destX - horizOffset - outsideOffset, destY + style.arrowHalfWidth + doubleLine);
		s.lineTo(destX - horizOffset - outsideOffset, destY + vertInset + doubleLine);
		s.curveTo(destX - cx - horizOffset - outsideOffset, destY + vertInset + doubleLine, 
				  sourceX + horizInset + cx - outsideOffset, sourceY + vertInset + doubleLine, 
				  sourceX + horizInset - outsideOffset, sourceY + vertInset + doubleLine);
		s.lineTo(sourceX + horizInset - outsideOffset, sourceY - vertInset + doubleLine);
		return s;
	}
	
	private Shape route(float sourceX, float sourceY, float destX, float destY) {
		// hook only draws downward runs. An upward route is drawn from destination to source and
		// then mirrored about the horizontal line midway between the two y values, which moves
		// each end to the other's y.
		if (destY > sourceY) {
			return hook(sourceX, sourceY, destX, destY);
		} else {
			GeneralPath hook = hook(destX, destY, sourceX, sourceY);
			return hook.createTransformedShape(new AffineTransform(1, 0, 0, -1, 0, sourceY + destY));
		}
	}
	
	/**
	 * The bulge grows with the drop: deltaX = 5 + deltaY / 1.5, so a 30 px drop bulges 25 px
	 * right, with cx1 = 1.5 and cx2 = 10. The head's base lies arrowLength right of destX, so it
	 * points left.
	 */
	private GeneralPath hook(float sourceX, float sourceY, float destX, float destY) {
		float deltaY = destY - sourceY;
		float deltaX = 5f + deltaY / 1.5f;
		float cx1 = deltaY / 20f;
		float cx2 = deltaY / 3f;
		GeneralPath s = new GeneralPath();
		
		s.moveTo(sourceX + style.startInset, sourceY + style.halfWidth);

		s.curveTo(sourceX + style.startInset + deltaX - style.curveInset, sourceY + style.halfWidth + cx1,
				  destX + style.startInset + deltaX, destY - style.halfWidth - cx2, 
				  destX + style.arrowLength, destY - style.halfWidth);
		s.lineTo(destX + style.arrowLength, destY - style.arrowHalfWidth);
		if (style.arrowTip) s.lineTo(destX, destY);
		s.lineTo(destX + style.arrowLength, destY + style.arrowHalfWidth);
		s.lineTo(destX + style.arrowLength, destY + style.halfWidth);

		s.curveTo(destX + style.arrowLength + deltaX, destY + style.halfWidth - cx2, 
				  sourceX + style.startInset + deltaX, sourceY - style.halfWidth + cx1,
				  sourceX + style.startInset, sourceY - style.halfWidth);
		s.lineTo(sourceX + style.startInset, sourceY + style.halfWidth);
		return s;
	}
	
	/**
	 * Starts at the arrow tip with the head's base arrowLength above it, so the head points down
	 * onto destY. Both sides reach the source through addCurve corners.
	 */
	private Shape loop(float sourceX, float sourceY, float destX, float destY) {
		GeneralPath s = new GeneralPath();
		s.moveTo(destX, destY);
		s.lineTo(destX + style.arrowHalfWidth, destY - style.arrowLength);
		addCurve(s, destX + style.halfWidth, destY - style.arrowLength, sourceX, sourceY - style.halfWidth);
			addCurve(s, sourceX, sourceY + style.halfWidth, destX - style.halfWidth, destY - style.arrowLength);
		s.lineTo(destX - style.arrowHalfWidth, destY - style.arrowLength);
		s.lineTo(destX, destY);
		return s;
	}
	
	private static void addCurve(GeneralPath in, float x1, float y1, float x2, float y2) {
		in.lineTo(x1, y1);
		// The second control point takes the larger x and smaller y of the two points, pulling the
		// curve toward that corner.
		in.curveTo(x1, y1, Math.max(x1, x2), Math.min(y1, y2), x2, y2);
	}

	/**
	 * Starts at the arrow tip, with the head's base arrowLength to its right, and reaches the
	 * source end at sourceY + startInset. The control points sit fixed pixel distances out, so the
	 * sweep does not scale with the distance between the ends.
	 */
	private GeneralPath bend(float sourceX, float sourceY, float destX, float destY) {
		GeneralPath p = new GeneralPath();
		p.moveTo(destX, destY);
		p.lineTo(destX + style.arrowLength, destY + style.arrowHalfWidth);
		p.lineTo(destX + style.arrowLength, destY + style.halfWidth);
		p.curveTo(destX + style.arrowLength + 62, destY + style.halfWidth - 3, 
				  sourceX + style.halfWidth - 3, sourceY + style.startInset + 62, 
				  sourceX + style.halfWidth, sourceY + style.startInset);
		p.lineTo(sourceX - style.halfWidth, sourceY + style.startInset);
		p.curveTo(sourceX - style.halfWidth - 3, sourceY + style.startInset + 60,
				  destX + style.arrowLength + 60, destY - style.halfWidth - 3, 
				  destX + style.arrowLength, destY - style.halfWidth);
		p.lineTo(destX + style.arrowLength, destY - style.arrowHalfWidth);
		p.lineTo(destX, destY);
		return p;
	}
}
