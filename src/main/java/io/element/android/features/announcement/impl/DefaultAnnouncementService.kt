package io.element.android.features.announcement.impl

class DefaultAnnouncementService
