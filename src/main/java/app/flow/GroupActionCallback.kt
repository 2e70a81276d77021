/* The group menu entries' actions (ChannelActionsBuilder), run by GroupActionRunner. */
package app.flow

typealias GroupActionCallback = GroupActionRunner
