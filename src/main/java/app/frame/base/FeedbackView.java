/*
 * Declares no members; it only marks implementers as a TypeMarker over Object.
 */
package app.frame.base;

import com.bravotor.plat.businessframe.base.TypeMarker;

public interface FeedbackView extends TypeMarker<Object> {
}
