package am

typealias Logger = logging.Logger
