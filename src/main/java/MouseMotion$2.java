/**
 * Empty final class; only the implicit package-private no-argument constructor exists.
 */
final class MouseMotion$2{}
