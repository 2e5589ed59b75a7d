package app.rate

typealias RateCallback = app.rating.RateCallback
