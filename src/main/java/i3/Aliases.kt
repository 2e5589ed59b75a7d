package i3

typealias AdLoader = app.mediation.MediationManager
