package com.welletix.ausflug.redesign.main.ui.filters

/**
 * Base Interface for FilterItem events
 */
interface IFilterItemEvents
