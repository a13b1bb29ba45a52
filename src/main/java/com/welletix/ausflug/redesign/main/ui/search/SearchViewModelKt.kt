package com.welletix.ausflug.redesign.main.ui.search
