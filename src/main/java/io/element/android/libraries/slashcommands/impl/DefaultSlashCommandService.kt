package io.element.android.libraries.slashcommands.impl

/**
 * A command the composer understands when a message starts with it.
 */
data class SlashCommand(val command: String, val parameters: String, val isDevCommand: Boolean = false)

/**
 * Offers the slash commands whose name starts with what was typed after the "/".
 */
class DefaultSlashCommandService(
    /** The session's client. */
    @JvmField val client: Any? = null,
    /** The joined room the commands run in. */
    @JvmField val room: Any? = null,
    /** The command parser. */
    @JvmField val commandParser: Any? = null,
    /** The feature flags. */
    @JvmField val featureFlagService: Any? = null,
    /** The session's coroutine scope. */
    @JvmField val sessionCoroutineScope: Any? = null,
    /** The coroutine dispatchers. */
    @JvmField val coroutineDispatchers: Any? = null,
) {
    private val commands = listOf(
        SlashCommand("/me", "<message>"),
        SlashCommand("/shrug", "<message>"),
        SlashCommand("/join", "<room-address>"),
        SlashCommand("/leave", ""),
        SlashCommand("/invite", "<user-id>"),
        SlashCommand("/nick", "<display-name>"),
        SlashCommand("/topic", "<topic>"),
        SlashCommand("/devtools", "", isDevCommand = true),
    )

    /**
     * Developer commands are offered only when showDevCommands is set.
     */
    fun getSuggestions(query: String, showDevCommands: Boolean): List<SlashCommand> =
        commands.filter { (showDevCommands || !it.isDevCommand) && it.command.startsWith("/$query", ignoreCase = true) }
}
