/*
 * Declares one method that accepts a VideosFragment so its injected fields can be filled.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos;

public interface VideosFragment_GeneratedInjector {
  void injectVideosFragment(VideosFragment videosFragment);
}
