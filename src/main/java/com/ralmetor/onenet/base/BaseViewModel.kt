package com.ralmetor.onenet.base
