/**
 * Final class with no members, so every instance is behaviorally identical.
 */
final class rr$2{}
