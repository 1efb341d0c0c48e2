/*
 * Declares the single method through which a WalkingSiberiaApplication instance receives its
 * injected members.
 */
package pro.gardevan.walkingsiberia.presentation;

public interface WalkingSiberiaApplication_GeneratedInjector {
  void injectWalkingSiberiaApplication(WalkingSiberiaApplication walkingSiberiaApplication);
}
