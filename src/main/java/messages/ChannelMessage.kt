package messages

// A message a plugin reports.
interface ChannelMessage
