package io.element.android.features.rolesandpermissions.impl.root

/** What an admin chose in the sheet that asks to lower their own role. */
enum class SelfDemoteAction { DemoteToModerator, DemoteToMember, Cancel }
