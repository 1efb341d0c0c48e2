/*
 * Declares one method that accepts a VideosDetailFragment so its injected fields can be filled.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos.detail;

public interface VideosDetailFragment_GeneratedInjector {
  void injectVideosDetailFragment(VideosDetailFragment videosDetailFragment);
}
