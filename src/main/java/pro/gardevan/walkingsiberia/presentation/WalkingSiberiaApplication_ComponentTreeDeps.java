/*
 * An empty class with no members, so it carries neither state nor behavior.
 */
package pro.gardevan.walkingsiberia.presentation;

public final class WalkingSiberiaApplication_ComponentTreeDeps {
}
