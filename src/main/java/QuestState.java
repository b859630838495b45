/**
 * The quest in play: how many targets are collected, how many it requires, and which townsfolk
 * types, indexed by sprite type, it flags.
 */
public final class QuestState {
    int collected;
    int required;
    boolean[] typeFlags;
}
